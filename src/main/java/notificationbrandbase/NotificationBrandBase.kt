package notificationbrandbase

import notificationbrandapi.NotificationBrandApi

/** Gives the brand's notification API. */
interface NotificationBrandBase {
    fun getNotificationBrandApi(): NotificationBrandApi
}
