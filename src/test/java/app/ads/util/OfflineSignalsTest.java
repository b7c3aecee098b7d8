/*
 * Checks the offline-signal statistics counters and the signal contents table on an in-memory
 * SQLite database. Each test creates only the table it uses.
 */
package app.ads.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.internal.ads.kd;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OfflineSignalsTest {
    private final SQLiteDatabase db = SQLiteDatabase.create(null);

    @Test
    public void countsRequestsByStatistic() {
        db.execSQL("CREATE TABLE offline_signal_statistics (statistic_name TEXT, value INTEGER)");
        for (String name : new String[]{"failed_requests", "total_requests", "completed_requests", "last_successful_request_time"}) {
            // Every statistic gets its own row before any counter is incremented or read.
            AdUtils.insertStatistic(db, name);
        }
        // Three calls with different flag pairs leave indexes 0 and 1 at 1, index 3 at 2 and index
        // 2 at 0. Resetting completed_requests below zeroes index 3, so index 3 reads that row.
        AdUtils.incrementStatistic(db, false, false);
        AdUtils.incrementStatistic(db, true, true);
        AdUtils.incrementStatistic(db, false, true);
        assertEquals(1, AdUtils.getStatisticValue(db, 0));
        assertEquals(1, AdUtils.getStatisticValue(db, 1));
        assertEquals(2, AdUtils.getStatisticValue(db, 3));
        assertEquals(0, AdUtils.getStatisticValue(db, 2));
        // The time is written with raw SQL and must read back as a long, because the value is
        // beyond int range.
        db.execSQL("UPDATE offline_signal_statistics SET value = 1700000000000 WHERE statistic_name = 'last_successful_request_time'");
        assertEquals(1700000000000L, AdUtils.getLastSuccessfulRequestTime(db));
        AdUtils.resetStatistic(db, "completed_requests");
        assertEquals(0, AdUtils.getStatisticValue(db, 3));
    }

    @Test
    public void savesByTimestampAndSkipsUnreadableRows() {
        db.execSQL("CREATE TABLE offline_signal_contents (timestamp INTEGER, serialized_proto_data BLOB)");
        // Saving a second signal under timestamp 5 replaces the first, which leaves two rows.
        AdUtils.saveOfflineSignal(db, 5L, new byte[]{8, 1});
        AdUtils.saveOfflineSignal(db, 5L, new byte[]{8, 2});
        AdUtils.saveOfflineSignal(db, 6L, new byte[]{10, 5});
        assertEquals(2, DatabaseUtils.queryNumEntries(db, "offline_signal_contents"));
        // Only the {8, 2} row comes back, parsed as a kd. The {10, 5} row is dropped.
        List<?> signals = AdUtils.loadOfflineSignals(db);
        assertEquals(1, signals.size());
        assertArrayEquals(new byte[]{8, 2}, ((kd) signals.get(0)).bytes);
    }
}
