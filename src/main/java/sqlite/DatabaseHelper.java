/*
 * Adapts the platform SQLiteOpenHelper to a SupportSQLiteOpenHelper.Callback. Each of the five
 * open steps (configure, create, upgrade, downgrade and open) passes the platform database through
 * wrap() and forwards it to the callback method of the same name. The wrapper is cached in the
 * shared SchemaSpec, so the callbacks for one open database all get the same
 * FrameworkSQLiteDatabase. The callback's version is the schema version the platform compares
 * against.
 */
package sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import schema.SchemaSpec;

/**
 * A platform open helper that hands each open step to a SupportSQLiteOpenHelper.Callback, with the
 * database wrapped once and kept in {@code dbRef}.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    public final SchemaSpec dbRef;
    public final SupportSQLiteOpenHelper.Callback callback;
    public final boolean multiInstance;

    public DatabaseHelper(Context context, String name, SchemaSpec dbRef, SupportSQLiteOpenHelper.Callback callback, boolean multiInstance) {
        super(context, name, null, callback.version);
        this.dbRef = dbRef;
        this.callback = callback;
        this.multiInstance = multiInstance;
    }

    /**
     * The held wrapper is reused only when it wraps this very db. With nothing held, another type
     * held, or a reopened database, a new wrapper replaces it. The return value is whichever
     * wrapper is held after that check.
     */
    public FrameworkSQLiteDatabase wrap(SQLiteDatabase db) {
        Object held = dbRef.value;
        if (!(held instanceof FrameworkSQLiteDatabase) || !((FrameworkSQLiteDatabase) held).isDelegate(db)) {
            dbRef.value = new FrameworkSQLiteDatabase(db);
        }
        return (FrameworkSQLiteDatabase) dbRef.value;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        callback.onConfigure(wrap(db));
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(wrap(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(wrap(db), oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onDowngrade(wrap(db), oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        callback.onOpen(wrap(db));
    }
}
