/*
 * Maps Profile objects to rows of the Profile table and back, calling ProfileDatabase.get() each
 * time. values() builds the column set shared by insert and update. It leaves out id, so the row
 * id comes from AUTOINCREMENT on insert and from the where clause on update.
 */
package profiles;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;

import profile.Profile;

/** Saves and loads profiles in the service's database. */
public final class ProfileRepository {
    private ProfileRepository() {
    }

    private static ContentValues values(Profile profile) {
        ContentValues values = new ContentValues();
        values.put("name", profile.name);
        values.put("host", profile.host);
        values.put("remotePort", profile.remotePort);
        values.put("password", profile.password);
        values.put("method", profile.method);
        values.put("route", profile.route);
        values.put("plugin", profile.plugin);
        // A null udpFallback is stored as SQL NULL, which getProfile reads back as null.
        values.put("udpFallback", profile.udpFallback);
        values.put("tx", profile.tx);
        values.put("rx", profile.rx);
        return values;
    }

    /** Inserts the profile as a new row and gives it the row's id. */
    public static Profile createProfile(Profile profile) throws SQLException {
        // insertOrThrow throws SQLException on failure instead of returning -1, so the id is only
        // set for a stored row.
        profile.id = ProfileDatabase.get().insertOrThrow("Profile", null, values(profile));
        return profile;
    }

    public static void updateProfile(Profile profile) throws SQLException {
        // When no row has this id, zero rows change and nothing is reported.
        ProfileDatabase.get().update("Profile", values(profile), "id = ?", new String[] {String.valueOf(profile.id)});
    }

    /** The stored profile with this id, or null. */
    public static Profile getProfile(long id) throws SQLException {
        try (Cursor c = ProfileDatabase.get().query("Profile", null, "id = ?", new String[] {String.valueOf(id)}, null, null, null)) {
            if (!c.moveToFirst()) {
                return null;
            }
            // Columns are looked up by name, so the column order in CREATE TABLE does not matter
            // here.
            Profile p = new Profile(c.getLong(c.getColumnIndexOrThrow("id")));
            p.name = c.getString(c.getColumnIndexOrThrow("name"));
            p.host = c.getString(c.getColumnIndexOrThrow("host"));
            p.remotePort = c.getInt(c.getColumnIndexOrThrow("remotePort"));
            p.password = c.getString(c.getColumnIndexOrThrow("password"));
            p.method = c.getString(c.getColumnIndexOrThrow("method"));
            p.route = c.getString(c.getColumnIndexOrThrow("route"));
            p.plugin = c.getString(c.getColumnIndexOrThrow("plugin"));
            int fallback = c.getColumnIndexOrThrow("udpFallback");
            // isNull is checked first because getLong alone cannot tell NULL from 0.
            p.udpFallback = c.isNull(fallback) ? null : c.getLong(fallback);
            p.tx = c.getLong(c.getColumnIndexOrThrow("tx"));
            p.rx = c.getLong(c.getColumnIndexOrThrow("rx"));
            return p;
        }
    }
}
