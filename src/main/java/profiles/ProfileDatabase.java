/*
 * Keeps one SQLiteOpenHelper for profile.db at schema version 1 and hands out its writable
 * database. get() is synchronized, so callers on different threads share one helper. onCreate
 * makes both tables on first open, and onUpgrade is empty.
 */
package profiles;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import appcontext.AppContext;

/** The service's SQLite database: the profiles and the key-value pairs of its settings. */
public final class ProfileDatabase extends SQLiteOpenHelper {
    private static ProfileDatabase instance;
    private final Context context;

    private ProfileDatabase(Context context) {
        super(context, "profile.db", null, 1);
        this.context = context;
    }

    /** The database of the running application (opened again when the application is a new one). */
    public static synchronized SQLiteDatabase get() {
        // The helper is rebuilt when the application context differs, and the old one is closed
        // first so its connection is released.
        if (instance == null || instance.context != AppContext.getApplication()) {
            if (instance != null) {
                instance.close();
            }
            instance = new ProfileDatabase(AppContext.getApplication());
        }
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Profile (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, host TEXT NOT NULL,"
                + " remotePort INTEGER NOT NULL, password TEXT NOT NULL, method TEXT NOT NULL, route TEXT NOT NULL,"
                + " plugin TEXT, udpFallback INTEGER, tx INTEGER NOT NULL, rx INTEGER NOT NULL)");
        // key is the primary key, which is what lets KeyValueDao's CONFLICT_REPLACE overwrite an
        // existing entry.
        db.execSQL("CREATE TABLE KeyValuePair (key TEXT PRIMARY KEY NOT NULL, valueType INTEGER NOT NULL, value BLOB NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
