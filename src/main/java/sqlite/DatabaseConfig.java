package sqlite;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * What an SQLite open helper is built from (ProviderFactory kind 4): the database name (null for
 * an in-memory one), whether it goes to the no-backup folder, and whether write-ahead logging is on.
 */
public final class DatabaseConfig {
    public final Context context;
    public final String name;
    /**
     * Its version is the schema version the helper opens the database with.
     */
    public final SupportSQLiteOpenHelper.Callback callback;
    public final boolean noBackup;
    public final boolean multiInstance;
    public final boolean writeAheadLogging;

    /**
     * Fields are only stored, with nothing checked, so a null name and noBackup true can be passed
     * together.
     */
    public DatabaseConfig(Context context, String name, SupportSQLiteOpenHelper.Callback callback, boolean noBackup, boolean multiInstance, boolean writeAheadLogging) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.noBackup = noBackup;
        this.multiInstance = multiInstance;
        this.writeAheadLogging = writeAheadLogging;
    }
}
