package query;

import androidx.room.RoomDatabase;

/**
 * A statement of a Room database that is compiled once and reused (ProviderFactory kind 3).
 */
public abstract class QueryHolder {
    public final RoomDatabase db;

    protected QueryHolder(RoomDatabase db) {
        this.db = db;
    }

    /**
     * Each subclass gives its statement's SQL; db is where it runs.
     */
    public abstract String sqlText();
}
