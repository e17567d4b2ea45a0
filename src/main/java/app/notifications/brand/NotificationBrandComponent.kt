/*
 * Declares the notification brand dependency graph. It exposes what NotificationBrandBase requires
 * and is built by its Factory from an Android Context plus three settings and resource
 * dependencies.
 */
package app.notifications.brand

import notificationbrandbase.NotificationBrandBase
import preferences.ApiDependency
import android.content.Context
import settings.ApplicationSettingsDataSource
import notificationbrandresources.NotificationBrandResourcesProvider

interface NotificationBrandComponent : NotificationBrandBase {

    interface Factory {
        fun create(
            context: Context,
            publicPreferencesWrapper: ApiDependency,
            applicationSettingsDataSource: ApplicationSettingsDataSource,
            notificationBrandResourcesProvider: NotificationBrandResourcesProvider,
        ): NotificationBrandComponent
    }
}
