package proxy

import java.io.File
import profiles.ProfileRepository

/** Traffic counters of one proxy (fed from its stat file); saveStats adds the unsaved part to the profile. */
class TrafficMonitor(@JvmField val statFile: File) {
    @JvmField var tx = 0L
    @JvmField var rx = 0L
    private var savedTx = 0L
    private var savedRx = 0L

    fun saveStats(profileId: Long) {
        val profile = ProfileRepository.getProfile(profileId) ?: return
        profile.tx += tx - savedTx
        profile.rx += rx - savedRx
        savedTx = tx
        savedRx = rx
        ProfileRepository.updateProfile(profile)
    }
}
