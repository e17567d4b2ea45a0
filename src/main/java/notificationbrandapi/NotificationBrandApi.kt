package notificationbrandapi

import androidx.core.app.NotificationCompat

/** How the app's notifications look and whether they may be shown. */
interface NotificationBrandApi {
    /** False when the user turned notifications off. */
    fun isEnabled(): Boolean

    /** A notification of the app's channel with the brand's small icon, grouped under the app. */
    fun builder(): NotificationCompat.Builder
}
