/*
 * Registers the app's notification channel: the initializer builds a default-importance channel
 * under CHANNEL_ID, named from resources, and hands it to NotificationManager.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import org.example.client.R

/**
 * The brand's notifications: their channel is made before the first one is shown.
 */
class NotificationBrandBase(private val context: Context) {
    fun interface NotificationInitializer {
        fun initialize()
    }

    /**
     * Nothing runs until initialize is called; a repeat call with the same id updates that
     * channel, never adds another.
     */
    fun notificationInitializer(): NotificationInitializer = NotificationInitializer {
        val channel = NotificationChannel(
            CHANNEL_ID,
            context.getString(R.string.notification_channel_name),
            NotificationManager.IMPORTANCE_DEFAULT,
        )
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
    }

    companion object {
        const val CHANNEL_ID = "default"
    }
}
