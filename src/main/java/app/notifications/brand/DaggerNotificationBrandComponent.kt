/*
 * Supplies a notification brand API built from a context, a preference store, the application
 * settings and the brand resources. The factory stores the four inputs in a component. The
 * component makes its API once, on first request, and returns that instance afterwards; the API
 * reads the settings each time it is called, not when it is created.
 */
package app.notifications.brand

import android.content.Context
import androidx.core.app.NotificationCompat
import config.CommonSettings
import notification.NotificationBrandBase as AppNotifications
import notificationbrandapi.NotificationBrandApi
import notificationbrandresources.NotificationBrandResourcesProvider
import preferences.ApiDependency
import settings.ApplicationSettingsDataSource

/** The notification brand graph, kept by hand as a generated one would be: one brand API a graph. */
class DaggerNotificationBrandComponent private constructor(
    private val context: Context,
    private val publicPreferencesWrapper: ApiDependency,
    private val applicationSettingsDataSource: ApplicationSettingsDataSource,
    private val notificationBrandResourcesProvider: NotificationBrandResourcesProvider,
) : NotificationBrandComponent {

    /**
     * Lazy, so getNotificationBrandApi() returns one shared object per component.
     */
    private val brandApi: NotificationBrandApi by lazy {
        object : NotificationBrandApi {
            /**
             * Read on every call; when the push key is absent, the default true means
             * notifications count as enabled.
             */
            override fun isEnabled(): Boolean =
                publicPreferencesWrapper.getBoolean(CommonSettings.KEY_PUSH_ENABLED, true)

            /**
             * Returns a new builder on each call, set to the app's channel with the brand icon and
             * grouped by the app id, so notifications built through it fall into one group.
             */
            override fun builder(): NotificationCompat.Builder =
                NotificationCompat.Builder(context, AppNotifications.CHANNEL_ID)
                    .setSmallIcon(notificationBrandResourcesProvider.notificationIconRes)
                    .setGroup(applicationSettingsDataSource.getAppId())
        }
    }

    override fun getNotificationBrandApi(): NotificationBrandApi = brandApi

    private class Factory : NotificationBrandComponent.Factory {
        override fun create(
            context: Context,
            publicPreferencesWrapper: ApiDependency,
            applicationSettingsDataSource: ApplicationSettingsDataSource,
            notificationBrandResourcesProvider: NotificationBrandResourcesProvider,
        ): NotificationBrandComponent = DaggerNotificationBrandComponent(
            context, publicPreferencesWrapper, applicationSettingsDataSource, notificationBrandResourcesProvider,
        )
    }

    companion object {
        /** The factory that builds notification brand graphs. */
        @JvmStatic
        fun factory(): NotificationBrandComponent.Factory = Factory()
    }
}
