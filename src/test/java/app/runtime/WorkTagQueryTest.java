package app.runtime;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.collection.ArrayMap;
import androidx.room.*;
import androidx.sqlite.db.*;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import androidx.work.Data;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class WorkTagQueryTest {
    // An in-memory database with WorkManager's two tables; it records each query's argument count.
    static final class WorkDb extends RoomDatabase {
        final List<Integer> queries = new ArrayList<>();
        final SupportSQLiteDatabase sql = new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration
                .builder(RuntimeEnvironment.getApplication()).callback(new SupportSQLiteOpenHelper.Callback(1) {
                    public void onCreate(SupportSQLiteDatabase db) {
                        db.execSQL("CREATE TABLE WorkTag (tag TEXT, work_spec_id TEXT)");
                        db.execSQL("CREATE TABLE WorkProgress (work_spec_id TEXT, progress BLOB)");
                    }
                    public void onUpgrade(SupportSQLiteDatabase db, int from, int to) { }
                }).build()).getWritableDatabase();

        public Cursor query(SupportSQLiteQuery query, CancellationSignal signal) {
            queries.add(query.getArgCount());
            return sql.query(query);
        }
        protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) { return null; }
        protected InvalidationTracker createInvalidationTracker() { return new InvalidationTracker(this, "WorkTag"); }
        public void clearAllTables() { }
    }

    @Test
    public void tagsAndProgressAreFetchedInBatchesOf999() {
        WorkDb db = new WorkDb();
        db.sql.execSQL("INSERT INTO WorkTag VALUES ('t0', 'id0'), ('t1', 'id1500'), ('t2', 'id2499'), ('t3', 'id2499'), ('x', 'gone'), ('y', NULL)");
        MultiplexedHandler handler = new MultiplexedHandler(0, db);
        ArrayMap<String, ArrayList<String>> tags = new ArrayMap<>();
        handler.populateTagMap(tags);
        assertTrue(db.queries.isEmpty());
        for (int i = 0; i < 2500; i++) tags.put("id" + i, new ArrayList<>());
        handler.populateTagMap(tags);
        assertEquals(Arrays.asList(999, 999, 502), db.queries);
        assertEquals("[t0] [t1] [t2, t3] 4", tags.get("id0") + " " + tags.get("id1500") + " " + tags.get("id2499") + " "
                + tags.values().stream().mapToInt(List::size).sum());

        Data data = new Data.Builder().putInt("percent", 40).build();
        db.sql.execSQL("INSERT INTO WorkProgress VALUES ('a', ?), ('b', ?)", new Object[] {data.toByteArray(), Data.EMPTY.toByteArray()});
        ArrayMap<String, ArrayList<Data>> progress = new ArrayMap<>();
        progress.put("a", new ArrayList<>());
        progress.put("c", new ArrayList<>());
        handler.c(progress);
        assertEquals(40, progress.get("a").get(0).getInt("percent", 0));
        assertTrue(progress.get("c").isEmpty());
    }
}
