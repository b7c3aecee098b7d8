package keyvalue;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import profile.KeyValueEntry;
import profiles.ProfileDatabase;

/** Reads and writes the key-value pairs of the service's database. */
public final class KeyValueDao {
    /** Inserts or replaces the entry under its key. */
    public void put(KeyValueEntry entry) {
        ContentValues values = new ContentValues();
        values.put("key", entry.key);
        values.put("valueType", entry.valueType);
        values.put("value", entry.value);
        // Key is the primary key, so a second put under the same key replaces the row.
        ProfileDatabase.get().insertWithOnConflict("KeyValuePair", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The entry stored under the key, or null. */
    public KeyValueEntry get(String key) {
        // Try-with-resources closes the cursor on every return path.
        try (Cursor c = ProfileDatabase.get().query("KeyValuePair", new String[] {"valueType", "value"}, "key = ?", new String[] {key}, null, null, null)) {
            // When no row has the key, the result is null, not an empty entry.
            if (!c.moveToFirst()) {
                return null;
            }
            KeyValueEntry entry = new KeyValueEntry();
            entry.key = key;
            // The indexes follow the projection: 0 is valueType, 1 is value.
            entry.valueType = c.getInt(0);
            entry.value = c.getBlob(1);
            return entry;
        }
    }
}
