/*
 * Exercises the service helpers with real platform objects under Robolectric. The covered helpers
 * are Parcelable marshalling, bridging a Deferred to a Future, SQL placeholder and FTS-trigger
 * cleanup, queryDatabase's choice between a window-backed cursor and an in-memory copy, EdgeEffect
 * pull distances per SDK level, and RecyclerView scrollbar maths. QueryDb and QueryDb_Impl give
 * Room a one-table database without generated code, so the database test can write real rows.
 * SDK_INT is the only static changed, and it is restored in finally.
 */
package app.vpn.service

import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.EdgeEffect
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.DatabaseConfiguration
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import android.database.MatrixCursor
import java.io.IOException
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers

/**
 * Room locates the implementation by appending _Impl to this class name, which is why the class
 * below carries that exact name.
 */
abstract class QueryDb : RoomDatabase()

/** What Room's annotation processor would generate for [QueryDb]: an open helper and an empty tracker. */
class QueryDb_Impl : QueryDb() {
    /**
     * The open helper takes the builder's context and name at version 1 and creates table t (one
     * BLOB column) on first open; upgrades do nothing.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
            .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                override fun onCreate(db: SupportSQLiteDatabase) = db.execSQL("CREATE TABLE t (b BLOB)")
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            }).build())
    /**
     * The tracker watches no tables, so no invalidation is ever reported.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, emptyMap(), emptyMap())
    override fun clearAllTables() {}
}

@RunWith(RobolectricTestRunner::class)
class HelpersTest {
    @Test
    fun marshallsAndUnmarshallsParcelable() {
        // Round trip through a byte array and Intent.CREATOR; the action and the int extra both
        // survive.
        val copy = unmarshall(marshall(Intent("go").putExtra("n", 7)), Intent.CREATOR) as Intent
        assertEquals("go" to 7, copy.action to copy.getIntExtra("n", 0))
    }

    @Test
    fun deferredCompletesOrFailsFuture() {
        val ok = CompletableDeferred<String>()
        // The future stays pending until the deferred completes. A failure comes out of get() as
        // an ExecutionException whose cause is the original IOException.
        val future = toFuture(ok)
        assertFalse(future.isDone)
        ok.complete("v")
        assertEquals("v", future.get())
        val failed = CompletableDeferred<String>()
        val failing = toFuture(failed)
        failed.completeExceptionally(IOException("down"))
        assertTrue((runCatching { failing.get() }.exceptionOrNull() as ExecutionException).cause is IOException)
    }

    @Test
    fun databaseHelpers() {
        val sb = StringBuilder()
        // A count of 0 appends nothing, and 3 gives three marks joined by commas with no trailing
        // comma.
        appendPlaceholders(0, sb)
        appendPlaceholders(3, sb)
        assertEquals("?,?,?", sb.toString())

        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), QueryDb::class.java, "q.db").allowMainThreadQueries().build()
        val sql = db.openHelper.writableDatabase
        // Only the trigger named with the room_fts_content_sync_ prefix is dropped, so keep_me
        // remains the one trigger left.
        sql.execSQL("CREATE TRIGGER room_fts_content_sync_t_BEFORE_DELETE BEFORE DELETE ON t BEGIN SELECT 1; END")
        sql.execSQL("CREATE TRIGGER keep_me BEFORE DELETE ON t BEGIN SELECT 1; END")
        dropFtsSyncTriggers(sql)
        sql.query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { assertTrue(it.moveToNext()); assertEquals("keep_me", it.getString(0)); assertFalse(it.moveToNext()) }

        sql.execSQL("INSERT INTO t VALUES (x'01')")
        val all = SimpleSQLiteQuery("SELECT b FROM t")
        queryDatabase(db, all, true).use { assertFalse(it is MatrixCursor) } // the window holds every row
        // Three rows of 900000 bytes overflow one cursor window. With the flag false a plain
        // cursor still comes back; with it true the result is a MatrixCursor copy holding all 4
        // rows, including the full 900000-byte blob.
        repeat(3) { sql.execSQL("INSERT INTO t VALUES (zeroblob(900000))") }
        queryDatabase(db, all, false).use { assertFalse(it is MatrixCursor) }
        val copy = queryDatabase(db, all, true)
        assertTrue(copy is MatrixCursor)
        assertEquals(4, copy.count)
        copy.moveToLast()
        assertEquals(900000, copy.getBlob(0).size)
        copy.close()
        db.close()
    }

    @Test
    fun edgeEffectDistanceBySdk() {
        // From API 31 the platform answers; Robolectric's EdgeEffect has no stretch behaviour, so it consumes nothing.
        val effect = EdgeEffect(RuntimeEnvironment.getApplication()).apply { setSize(100, 100) }
        assertEquals(0f, onPullDistance(effect, 0.5f, 0.5f))
        assertEquals(0f, getDistance(effect))
        val sdk = Build.VERSION.SDK_INT
        // At SDK 30 the helper's own path runs: the pull delta passes back unchanged (0.3) and the
        // distance stays 0.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 30)
        try {
            val old = EdgeEffect(RuntimeEnvironment.getApplication()).apply { setSize(100, 100) }
            assertEquals(0.3f, onPullDistance(old, 0.3f, 0.5f))
            assertEquals(0f, getDistance(old))
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }

    @Test
    fun scrollbarMaths() {
        val context = RuntimeEnvironment.getApplication()
        // Fake layout: v1 at adapter position 4 spans -20..80, v2 at position 7 spans 180..280,
        // the height is 250 and padding is 0.
        val v1 = View(context).apply { layoutParams = RecyclerView.LayoutParams(0, 0) }
        val v2 = View(context).apply { layoutParams = RecyclerView.LayoutParams(0, 0) }
        val positions = mutableMapOf(v1 to 4, v2 to 7)
        val lm = object : RecyclerView.LayoutManager() {
            override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(0, 0)
            override fun getChildCount() = 2
            override fun getPosition(view: View) = positions[view]!!
            override fun getDecoratedTop(child: View) = if (child === v1) -20 else 180
            override fun getDecoratedBottom(child: View) = if (child === v1) 80 else 280
            override fun getHeight() = 250
        }
        fun items(n: Int) = object : RecyclerView.State() { override fun getItemCount() = n }
        val helper = OrientationHelper.createVerticalHelper(lm)
        // Not smooth gives the position span |7 - 4| + 1 = 4. Smooth gives the pixel span 280 -
        // (-20) = 300, capped at the total space of 250.
        assertEquals(4, calculateItemsBetween(items(20), helper, v1, v2, lm, false))
        assertEquals(250, calculateItemsBetween(items(20), helper, v1, v2, lm, true))
        positions[v1] = 15; positions[v2] = 17
        // With reverse on, the items before are 20 - 17 - 1 = 2.
        assertEquals(2, calculateScrollOffset(items(20), helper, v1, v2, lm, false, true))
        positions[v1] = 5; positions[v2] = 7
        // Smooth: 300 px over 3 items is 100 px per row, and 5 rows before plus 20 px scrolled
        // past the top gives 520.
        assertEquals(520, calculateScrollOffset(items(20), helper, v1, v2, lm, true, false))
        // Smooth: 300 / 3 * 50 = 5000. Not smooth it is the item count, 50, and a missing child
        // gives 0.
        assertEquals(5000, calculateScrollExtent(items(50), helper, v1, v2, lm, true))
        assertEquals(50, calculateScrollExtent(items(50), helper, v1, v2, lm, false))
        assertEquals(0, calculateScrollExtent(items(50), helper, null, v2, lm, true))
    }
}
