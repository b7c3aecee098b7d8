/*
 * Builds the service's ongoing notification, titled with the profile name, and at once moves the
 * service to the foreground with it; destroy() takes the service out of the foreground and removes
 * the notification. On API 26 and later a low-importance channel is created first, because a
 * builder there needs a channel id. When ServiceController.configureClass is set, tapping the
 * notification opens that screen, and a running instance of it is brought to the front.
 */
package proxy

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import core.ServiceController

/** The foreground notification of the running service, titled with the profile's name; it opens the main screen. */
class ServiceNotification(private val service: Service, profileName: String) {
    @JvmField val notification: Notification

    init {
        val manager = service.getSystemService(NotificationManager::class.java)!!
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL, service.getString(com.bratafen.heca.grand.R.string.service_channel), NotificationManager.IMPORTANCE_LOW))
        }
        val builder = if (Build.VERSION.SDK_INT >= 26) Notification.Builder(service, CHANNEL) else Notification.Builder(service)
        val screen = ServiceController.configureClass
        if (screen != null) {
            builder.setContentIntent(PendingIntent.getActivity(service, 0, Intent(service, screen.java).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT), PendingIntent.FLAG_IMMUTABLE))
        }
        notification = builder.setContentTitle(profileName)
            .setSmallIcon(android.R.drawable.stat_sys_download_done)
            .setOngoing(true)
            .build()
        // This runs last, so the foreground starts with the fully built notification under the
        // fixed ID that destroy() later removes.
        service.startForeground(ID, notification)
    }

    fun destroy() {
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
    }

    companion object {
        const val CHANNEL = "service-vpn"
        const val ID = 1
    }
}
