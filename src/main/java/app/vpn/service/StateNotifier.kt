/*
 * Helpers for a proxy VPN service and a few unrelated Android utilities. The connect path runs in
 * stages. A profile is built from preferences and saved as the selected one. connect then creates
 * ProxyRunner objects in the service's serviceData, moves the state to Connecting and launches a
 * ConnectBlock task. startProcesses starts those runners and a DnsWorker, and killProcesses
 * cancels and clears them. stopService moves the state to Stopping and launches a StopBlock task,
 * and the other functions cover parcel bytes, Room cursors and triggers, RecyclerView scrollbar
 * math and EdgeEffect compatibility.
 */
package app.vpn.service

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.MatrixCursor
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.os.UserManager
import android.view.View
import android.widget.EdgeEffect
import com.google.android.gms.internal.ads.la0
import com.google.android.gms.internal.ads.rq0
import com.bratafen.heca.grand.R
import compat.ReceiverCompat
import contexts.ContextFolding
import core.Config
import core.ServiceController
import androidx.room.RoomDatabase
import deferredfutures.DeferredCompletionHandler
import deferredfutures.DeferredFutureTag
import kotlinx.coroutines.Dispatchers
import edgeeffect.EdgeEffectApi31
import edgeeffect.EdgeEffectLegacy
import futures.CompleterFuture
import futures.FutureCompleter
import kotlinx.coroutines.android.HandlerDispatcher
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.sql.SQLException
import kotlinx.coroutines.Job
import kotlin.coroutines.ContinuationInterceptor
import keyvalue.KeyValueDao
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import logging.AppLogger
import markers.Marker as NamedMarker
import org.json.JSONException
import config.Config as Preferences
import profile.KeyValueEntry
import profile.Profile
import profiles.ProfileRepository
import proxy.CancelJobBlock
import proxy.ConnState
import proxy.ConnectBlock
import proxy.DnsWorker
import proxy.ProxyRunner
import proxy.ServiceAction
import proxy.ServiceBinder
import proxy.ServiceInterface
import proxy.ServiceStartException
import proxy.StopBlock
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import store.Stores
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext
import tasks.ActiveTask
import tasks.BaseTask
import tasks.LazyTask
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.CoroutineScope
import j9.BaseActivity

val MOTION_PHOTO_TAGS = arrayOf(
    "Camera:MotionPhoto",
    "GCamera:MotionPhoto",
    "Camera:MicroVideo",
    "GCamera:MicroVideo",
)

val MOTION_PHOTO_TIMESTAMP_TAGS = arrayOf(
    "Camera:MotionPhotoPresentationTimestampUs",
    "GCamera:MotionPhotoPresentationTimestampUs",
    "Camera:MicroVideoPresentationTimestampUs",
    "GCamera:MicroVideoPresentationTimestampUs",
)

val MICRO_VIDEO_OFFSET_TAGS = arrayOf(
    "Camera:MicroVideoOffset",
    "GCamera:MicroVideoOffset",
)

/**
 * Bridges a Deferred to a CompleterFuture. The completer and future reference each other, and the
 * tag starts as DeferredFutureTag's class. Once the completion handler is registered, the tag is
 * replaced by a descriptive string. If registration throws, the future fails with that exception
 * instead of the caller seeing it.
 */
fun toFuture(deferred: Deferred<*>): CompleterFuture {
    val completer = FutureCompleter()
    val future = CompleterFuture(completer)
    completer.future = future
    completer.tag = DeferredFutureTag::class.java
    try {
        deferred.invokeOnCompletion(DeferredCompletionHandler(completer, 0, deferred))
        completer.tag = "Deferred.asListenableFuture"
    } catch (e: Exception) {
        future.delegate.setException(e)
    }
    return future
}

/**
 * Builds a Profile from the stored TANTO_SERVICE_* preferences, saves it, and records its id under
 * "profileId" in the main key-value store. It then either asks a running service to reload or
 * refreshes the service.
 */
fun applyServiceProfile(activity: BaseActivity<*>, state: ConnState) {
    val profile = Profile(0)
    var routeName = activity.getString(R.string.fast_route)
    // Type 1, 2 and 3 pick the US, UK and GR route names. Any other value, including the default
    // 0, keeps the fast route name.
    when (Preferences.getInt("TANTO_SERVICE_TYPE", 0)) {
        1 -> routeName = activity.getString(R.string.us_route)
        2 -> routeName = activity.getString(R.string.uk_route)
        3 -> routeName = activity.getString(R.string.gr_route)
    }
    profile.name = routeName
    // A missing or empty host, password or method leaves that Profile field at its default, so
    // only non-empty preferences override.
    val host = Preferences.getString("TANTO_SERVICE_HOST")
    if (host != null && host.isNotEmpty()){
        profile.host = host
    }
    val password = Preferences.getString("TANTO_SERVICE_PASS")
    if (password != null && password.isNotEmpty()){
        profile.setPassword(password)
    }
    val pri = Preferences.getString("TANTO_SERVICE_PRI")
    if (pri != null && pri.isNotEmpty()){
        profile.setMethod(pri)
    }
    // An unset port is stored as 0.
    profile.remotePort = Preferences.getInt("TANTO_SERVICE_PORT", 0)
    // An android.database.SQLException is only printed, and execution continues with the profile
    // possibly unsaved. A java.sql.SQLException is rethrown unchecked.
    try {
        ProfileRepository.createProfile(profile)
    } catch (e6: android.database.SQLException) {
        e6.printStackTrace()
    } catch (e6: SQLException) {
        throw RuntimeException(e6)
    }
    try {
        // The selected-profile entry is written only when the new profile can be read back by id.
        // If the second lookup returns null, a blank Profile is created and its id is stored
        // instead.
        if (ProfileRepository.getProfile(profile.id) != null) {
            val application: Application = ServiceController.application
            var saved = ProfileRepository.getProfile(profile.id)
            if (saved == null) {
                saved = Profile(0)
                ProfileRepository.createProfile(saved)
            }
            val store = Stores.main
            val entry = KeyValueEntry()
            entry.key = "profileId"
            entry.valueType = 4
            // The id is packed as 8 big-endian bytes, ByteBuffer's default order. For example, id
            // 5 becomes seven zero bytes followed by 0x05.
            entry.value = ByteBuffer.allocate(8).putLong(saved.id).array()
            (store.dao as KeyValueDao).put(entry)
            // Listeners on the store are told the key changed, after the write.
            store.notifyChanged("profileId")
        }
    } catch (e7: IOException) {
        e7.printStackTrace()
    }
    // setPackage limits the reload broadcast to this app's own receivers, such as the one connect
    // registers. When not connected, the service is refreshed instead.
    if (state == ConnState.Connected) {
        val intent = Intent("com.github.shadowsocks.RELOAD")
        intent.setPackage(ServiceController.app().packageName)
        ServiceController.app().sendBroadcast(intent)
    } else {
        ServiceController.refreshService()
    }
}

val recycledPool = rq0(16)

/**
 * Names are gathered into a set before any DROP runs, so the cursor over sqlite_master is closed
 * before the schema changes. Only triggers with the room_fts_content_sync_ prefix are dropped, and
 * IF EXISTS makes repeated calls harmless.
 */
fun dropFtsSyncTriggers(db: SupportSQLiteDatabase) {
    val disposableTriggers = buildSet {
        db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
            while (cursor.moveToNext()) {
                add(cursor.getString(0))
            }
        }
    }

    for (t in disposableTriggers) {
        if (t.startsWith("room_fts_content_sync_")) {
            db.execSQL("DROP TRIGGER IF EXISTS ".plus(t))
        }
    }
}

val sharedBuffers = la0(13)

val EMPTY_BYTES = byteArrayOf()

val NO_OWNER = NamedMarker("NO_OWNER")

/**
 * A Stopped service is started. A running one goes through restartWithFlags with flags 2, which
 * has bit 0 clear, so stopRunner receives reconnect = true. Any other state is only logged.
 */
fun useService(applicationContext: ServiceInterface) {
    val current = applicationContext.serviceData().connState
    if (current == ConnState.Stopped) {
        applicationContext.startRunner()
    } else if (current.isRunning) {
        restartWithFlags(applicationContext, true, 2)
    } else {
        AppLogger.instance.warn("Illegal state $current when invoking use")
    }
}

/**
 * The processes' Job is taken from their coroutine context, which must contain one or `!!` throws.
 * The Job is cancelled by a block launched in the given scope, and the DNS worker is shut down.
 * Both fields are nulled, so a second call does nothing.
 */
fun killProcesses(service: ServiceInterface, scope: CoroutineScope) {
    val processes = service.serviceData().processes
    if (processes != null) {
        val job = processes.context.get(Job)!!
        scope.launch(block = CancelJobBlock(job, null))
        service.serviceData().processes = null
    }
    service.serviceData().dnsWorker?.shutdown(scope)
    service.serviceData().dnsWorker = null
}

fun unmarshall(byteArray: ByteArray, creator: Parcelable.Creator<*>): Any? {
    val parcel = Parcel.obtain()
    try {
        parcel.unmarshall(byteArray, 0, byteArray.size)
        // unmarshall leaves the read position at the end of the data. Rewinding to 0 lets the
        // creator read from the start.
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel)
    } finally {
        // The parcel goes back to the pool even when the creator throws.
        parcel.recycle()
    }
}

// Parcelables
fun marshall(parcelable: Parcelable): ByteArray {
    // The parcelable is written with flags 0, and the parcel is recycled after its bytes are
    // copied out.
    val parcel = Parcel.obtain()
    try {
        parcelable.writeToParcel(parcel, 0)
        return parcel.marshall()
    } finally {
        parcel.recycle()
    }
}

fun getBinderForIntent(service: ServiceInterface, intent: Intent): ServiceBinder? {
    // Only binds for the SERVICE action. Any other intent gets null.
    return if (intent.action == "com.github.shadowsocks.SERVICE") service.serviceData().binder else null
}

@Throws(IOException::class, JSONException::class, ServiceStartException::class)
fun startProcesses(applicationContext: ServiceInterface) {
    // Configs go to credential-protected storage once the user is unlocked, and to
    // device-protected storage before that. Stat files always use device storage.
    val configRoot = (if ((ServiceController.userManager.value as UserManager).isUserUnlocked) ServiceController.app() else ServiceController.deviceStorage()).noBackupFilesDir
    val data = applicationContext.serviceData()
    val udpFallback = data.udpFallback
    // connect must have set proxy first, or this throws.
    val mainProxy = data.proxy!!
    val statFile = File(ServiceController.deviceStorage().noBackupFilesDir, "stat_main")
    val sconfLocal = File(configRoot, "shadowsocks.conf")
    // The main runner handles both TCP and UDP only when there is no UDP fallback and it has no
    // plugin. Otherwise it is tcp_only, and any fallback runner takes udp_only.
    val sconfLocalMode = when (udpFallback) {
        null -> if (applicationContext.serviceData().proxy?.plugin?.value == null) "tcp_and_udp" else "tcp_only"
        else -> "tcp_only"
    }
    mainProxy.start(applicationContext, statFile, sconfLocal, sconfLocalMode, true)
    // This check runs after the main runner's start call.
    if (udpFallback?.plugin?.value != null) throw ServiceStartException(IllegalStateException("UDP fallback cannot have plugins"))
    udpFallback?.start(applicationContext, File(ServiceController.deviceStorage().noBackupFilesDir, "stat_udp"), File(configRoot, "shadowsocks-udp.conf"), "udp_only", false)
    // The DNS worker is started last and kept in data so killProcesses can shut it down.
    data.dnsWorker = DnsWorker(ServiceAction(1, applicationContext)).apply { start() }
}

fun getDistance(effect: EdgeEffect): Float {
    // Below API 31 an edge effect reports no distance.
    return if (Build.VERSION.SDK_INT >= 31) {
        EdgeEffectApi31.getDistance(effect)
    } else {
        0.0f
    }
}

/**
 * On API 31 and above the platform reports how much pull it consumed. Below that, the legacy pull
 * is applied and the whole delta is reported as consumed.
 */
fun onPullDistance(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
    if (Build.VERSION.SDK_INT >= 31) {
        return EdgeEffectApi31.onPullDistance(effect, deltaDistance, displacement)
    }

    EdgeEffectLegacy.onPull(effect, deltaDistance, displacement)
    return deltaDistance
}

/**
 * For example, count 3 appends "?,?,?". Zero or a negative count appends nothing.
 */
fun appendPlaceholders(count: Int, builder: StringBuilder) {
    if (count <= 0) return
    builder.append("?")
    for (i in 1 until count) {
        builder.append(",")
        builder.append("?")
    }
}

fun restartWithFlags(service: ServiceInterface, reconnect: Boolean, i: Int) {
    // Bit 0 of i forces reconnect to false. For example, i = 1 always stops without reconnecting,
    // while i = 2 passes reconnect through unchanged.
    service.stopRunner(null, if (i and 1 != 0) false else reconnect)
}

fun connect(service: ServiceInterface) {
    val state = service.serviceData()
    // Connecting is allowed only from Stopped. Any other state returns without changes.
    if (state.connState != ConnState.Stopped) return
    val profileHolder = ServiceController.currentProfile()
    val context = service as Context
    val stopReason: String?
    if (profileHolder == null) {
        state.notification = service.createNotification("")
        stopReason = context.getString(R.string.profile_empty)
    } else {
        val profile = profileHolder.main
        var failure: IllegalArgumentException? = null
        try {
            // An IllegalArgumentException from building either runner is held and becomes the stop
            // reason. The fallback runner uses the main profile's route.
            state.proxy = ProxyRunner(profile, profile.route)
            val udpFallback = profileHolder.udpFallback
            state.udpFallback = if (udpFallback == null) null else ProxyRunner(udpFallback, profile.route)
        } catch (e: IllegalArgumentException) {
            failure = e
        }
        if (failure == null) {
            val store = Stores.main
            // A stored isAutoConnect wins. When absent, the value from Config is used and
            // persisted as a single byte of type 1, so later calls read it from the store.
            val savedAutoConnect = store.getBoolean("isAutoConnect")
            val isAutoConnect: Boolean
            if (savedAutoConnect != null) {
                isAutoConnect = savedAutoConnect
            } else {
                isAutoConnect = Config.autoConnect
                val entry = KeyValueEntry()
                entry.key = "isAutoConnect"
                entry.valueType = 1
                entry.value = ByteBuffer.allocate(1).put((if (isAutoConnect) 1 else 0).toByte()).array()
                (store.dao as KeyValueDao).put(entry)
                store.notifyChanged("isAutoConnect")
            }
            Config.autoConnect = isAutoConnect
            // The flag keeps the receiver from being registered twice across reconnects.
            if (!state.closeReceiverRegistered) {
                val filter = IntentFilter()
                filter.addAction("com.github.shadowsocks.RELOAD")
                filter.addAction("android.intent.action.ACTION_SHUTDOWN")
                filter.addAction("com.github.shadowsocks.CLOSE")
                ReceiverCompat.register(context, state.closeReceiver, filter)
                state.closeReceiverRegistered = true
            }
            val name = profile.name
            // The notification title is the profile name, or the display address when the name is
            // null or empty.
            state.notification = service.createNotification(if (name == null || name.isEmpty()) profile.displayAddress() else name)
            state.changeState(ConnState.Connecting, null)

            // Runs the connect block on the main dispatcher, falling back to the background dispatcher
            // when the context carries no interceptor.
            val mainDispatcher = Dispatchers.Main
            val block = ConnectBlock(service, profile, state, null)
            val startMode = 1
            var taskContext = ContextFolding.fold(EmptyCoroutineContext, mainDispatcher, true)
            val background = Dispatchers.Default
            if (taskContext != background && taskContext.get(ContinuationInterceptor) == null) {
                taskContext = taskContext.plus(background)
            }
            // startMode is fixed at 1, so an ActiveTask is always created here.
            val task: BaseTask = if (startMode == 2) LazyTask(taskContext, block) else ActiveTask(taskContext, true)
            task.start(startMode, task, block)
            state.connectingJob = task
            // Returning here skips the stopRunner call below, so only the two failure paths reach
            // it.
            return
        }
        state.notification = service.createNotification("")
        stopReason = failure.message
    }

    service.stopRunner(stopReason, false)
}

fun notifyTrafficUpdate(service: ServiceInterface) {
    // Stats are saved for the main and fallback runners, each under its own profile id. Runners
    // without a monitor are skipped.
    for (proxy in listOfNotNull(service.serviceData().proxy, service.serviceData().udpFallback)) {
        val monitor = proxy.monitor
        monitor?.saveStats(proxy.profile.id)
    }
}

/**
 * Some windowed results are replaced by an in-memory copy, but only when maybeCopy is set. For
 * example, with 1200 rows and a window holding 800, the rows are copied. Without a window,
 * windowRows equals the count, so no copy is made.
 */
fun queryDatabase(db: RoomDatabase, sqlQuery: SupportSQLiteQuery, maybeCopy: Boolean): Cursor {
    val cursor = db.query(sqlQuery, null)
    if (maybeCopy && cursor is AbstractWindowedCursor) {
        val expected = cursor.count
        val windowRows = if (cursor.hasWindow()) cursor.window.numRows else expected
        if (windowRows < expected) {
            // The cursor window cannot hold every row, so the rows are copied into memory.
            cursor.use {
                // The original cursor is closed by use after the copy. Integers are kept as Long
                // and floats as Double, and an unknown column type throws.
                val copy = MatrixCursor(it.columnNames, it.count)
                while (it.moveToNext()) {
                    val row = arrayOfNulls<Any>(it.columnCount)
                    for (j in 0 until cursor.columnCount) {
                        when (it.getType(j)) {
                            Cursor.FIELD_TYPE_NULL -> row[j] = null
                            Cursor.FIELD_TYPE_INTEGER -> row[j] = it.getLong(j)
                            Cursor.FIELD_TYPE_FLOAT -> row[j] = it.getDouble(j)
                            Cursor.FIELD_TYPE_STRING -> row[j] = it.getString(j)
                            Cursor.FIELD_TYPE_BLOB -> row[j] = it.getBlob(j)
                            else -> throw IllegalStateException()
                        }
                    }
                    copy.addRow(row)
                }
                return copy
            }
        }
    }
    return cursor
}

fun stopService(service: ServiceInterface, restart: Boolean, message: String?) {
    val current = service.serviceData().connState
    val stopping = ConnState.Stopping
    // Repeated calls while Stopping return early. The state is set before the task launches, so a
    // second call made meanwhile is also ignored.
    if (current == stopping) return
    service.serviceData().changeState(stopping, null)

    // Runs the stop block on the immediate main dispatcher, falling back to the background dispatcher
    // when the context carries no interceptor.
    val immediate = (Dispatchers.Main as HandlerDispatcher).immediate
    val block = StopBlock(service, message, restart, null)
    val startMode = 1
    var taskContext = ContextFolding.fold(EmptyCoroutineContext, immediate, true)
    val background = Dispatchers.Default
    if (taskContext != background && taskContext.get(ContinuationInterceptor) == null) {
        taskContext = taskContext.plus(background)
    }
    val task: BaseTask = if (startMode == 2) LazyTask(taskContext, block) else ActiveTask(taskContext, true)
    task.start(startMode, task, block)
}

/**
 * Returns 0 when there are no children or items, or either view is null. Without the reverse flag
 * it counts positions inclusively: positions 3 and 7 give 5. With the flag it returns the pixel
 * span from view1's start to view2's end, capped at the total space.
 */
fun calculateItemsBetween(listState: RecyclerView.State, orientation: OrientationHelper, view1: View?, view2: View?, orientationHelper: RecyclerView.LayoutManager, reverseLayout: Boolean): Int {
    if (orientationHelper.getChildCount() == 0 || listState.getItemCount() == 0 || view1 == null || view2 == null) return 0

    if (!reverseLayout) {
        return abs(orientationHelper.getPosition(view1) - orientationHelper.getPosition(view2)) + 1
    }
    val minp = orientation.getDecoratedEnd(view2) - orientation.getDecoratedStart(view1)
    return min(orientation.getTotalSpace(), minp)
}

fun calculateScrollOffset(listState: RecyclerView.State, orientation: OrientationHelper, view1: View?, view2: View?, orientationHelper: RecyclerView.LayoutManager, reverseLayout: Boolean, scrollToEnd: Boolean): Int {
    if (orientationHelper.getChildCount() == 0 || listState.getItemCount() == 0 || view1 == null || view2 == null) return 0

    val minPosition = min(orientationHelper.getPosition(view1), orientationHelper.getPosition(view2))
    val maxPosition = max(orientationHelper.getPosition(view1), orientationHelper.getPosition(view2))
    // This is the number of items outside the laid-out range on one side. With 50 items and
    // positions 10 and 14, the start side gives 10 and the end side gives 50 - 14 - 1 = 35.
    val itemsBefore = if (scrollToEnd) {
        max(0, listState.getItemCount() - maxPosition - 1)
    } else {
        max(0, minPosition)
    }
    if (!reverseLayout) {
        return itemsBefore
    }
    val laidOutArea: Int = abs(orientation.getDecoratedEnd(view2) - orientation.getDecoratedStart(view1))
    val itemRange: Int = abs(orientationHelper.getPosition(view1) - orientationHelper.getPosition(view2)) + 1
    val avgSizePerRow = laidOutArea.toFloat() / itemRange
    // Item counts are converted to pixels using the average row size, then the gap between the
    // start padding and view1's start is added. For example, a 500 px span over 5 items is 100 px
    // per row, so itemsBefore 10 with view1 starting at -20 gives 1000 + 20 = 1020.
    return Math.round(itemsBefore * avgSizePerRow + (orientation.getStartAfterPadding() - orientation.getDecoratedStart(view1)))
}

fun calculateScrollExtent(listState: RecyclerView.State, orientation: OrientationHelper, view1: View?, view2: View?, orientationHelper: RecyclerView.LayoutManager, smoothScrollbarEnabled: Boolean): Int {
    if (orientationHelper.getChildCount() == 0 || listState.getItemCount() == 0 || view1 == null || view2 == null) return 0
    // Without smooth scrolling the extent is simply the item count.
    if (!smoothScrollbarEnabled) return listState.getItemCount()
    val laidOutArea: Int = orientation.getDecoratedEnd(view2) - orientation.getDecoratedStart(view1)
    val itemRange: Int = abs(orientationHelper.getPosition(view1) - orientationHelper.getPosition(view2)) + 1
    val avgSizePerRow = laidOutArea.toFloat() / itemRange
    // The average row size is scaled to the whole list and truncated. For example, 100 px per row
    // over 50 items gives 5000.
    return (avgSizePerRow * listState.getItemCount()).toInt()
}

fun startVpnService(service: ServiceInterface) {
    val context = service as Context
    // From API 26 the service is started as a foreground service, which then has to call
    // startForeground promptly. Older versions use a plain startService.
    if (Build.VERSION.SDK_INT >= 26) {
        ContextCompat.startForegroundService(context, Intent(context, service.javaClass))
    } else {
        context.startService(Intent(context, service.javaClass))
    }
}
