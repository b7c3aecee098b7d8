package proxy

import android.os.SystemClock
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import profiles.ProfileRepository

/**
 * Traffic of one proxy: read() takes the totals the proxy writes to its stat file (16 bytes: tx then
 * rx, little-endian longs) and the rates in bytes a second since the last read; saveStats adds the
 * unsaved part of the totals to the profile.
 */
class TrafficMonitor(@JvmField val statFile: File) {
    @JvmField var tx = 0L
    @JvmField var rx = 0L
    @JvmField var txRate = 0L
    @JvmField var rxRate = 0L
    private var readAt = SystemClock.elapsedRealtime()
    private var savedTx = 0L
    private var savedRx = 0L

    fun read() {
        val now = SystemClock.elapsedRealtime()
        // Skips a read within the same millisecond (no division by zero) and a stat file that is
        // not exactly 16 bytes, including a missing one.
        if (now == readAt || statFile.length() != 16L) return
        val totals = ByteBuffer.wrap(statFile.readBytes()).order(ByteOrder.LITTLE_ENDIAN)
        val newTx = totals.long
        val newRx = totals.long
        // Example: 5000 more bytes over 2000 ms gives 2500 bytes a second.
        txRate = (newTx - tx) * 1000 / (now - readAt)
        rxRate = (newRx - rx) * 1000 / (now - readAt)
        tx = newTx
        rx = newRx
        readAt = now
    }

    fun saveStats(profileId: Long) {
        val profile = ProfileRepository.getProfile(profileId) ?: return
        // Only the growth since the last save is added, so saving twice does not count traffic
        // twice.
        profile.tx += tx - savedTx
        profile.rx += rx - savedRx
        savedTx = tx
        savedRx = rx
        ProfileRepository.updateProfile(profile)
    }
}
