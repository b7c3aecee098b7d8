/*
 * Supplies a Room database with no tables and no migrations, so statements can be compiled against
 * a real SQLite connection. Its open helper uses a version-1 callback whose create and upgrade
 * hooks do nothing.
 */
package app.plugin;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** A Room database with no tables, for compiling statements in ProviderFactoryTest. */
public class StatementDb extends RoomDatabase {
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegates to whatever open-helper factory the builder configured and passes the
        // configured name through unchanged.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(new SupportSQLiteOpenHelper.Callback(1) {
                    public void onCreate(SupportSQLiteDatabase db) {
                    }

                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                }).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this);
    }

    @Override
    public void clearAllTables() {
    }
}
