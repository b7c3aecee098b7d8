package profiles;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import appcontext.AppContext;

/** The service's SQLite database: the profiles and the key-value pairs of its settings. */
public final class ProfileDatabase extends SQLiteOpenHelper {
    private static ProfileDatabase instance;

    private ProfileDatabase(Context context) {
        super(context, "profile.db", null, 1);
    }

    public static synchronized SQLiteDatabase get() {
        if (instance == null) {
            instance = new ProfileDatabase(AppContext.getApplication());
        }
        return instance.getWritableDatabase();
    }

    /** Forgets the open database (a new application starts with a fresh one). */
    public static synchronized void reset() {
        if (instance != null) {
            instance.close();
            instance = null;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Profile (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, host TEXT NOT NULL,"
                + " remotePort INTEGER NOT NULL, password TEXT NOT NULL, method TEXT NOT NULL, route TEXT NOT NULL,"
                + " plugin TEXT, pri TEXT, udpFallback INTEGER, tx INTEGER NOT NULL, rx INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE KeyValuePair (key TEXT PRIMARY KEY NOT NULL, valueType INTEGER NOT NULL, value BLOB NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
