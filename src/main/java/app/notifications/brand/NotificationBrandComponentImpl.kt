/*
 * Wraps the generated Dagger graph for notification branding, so other code can build it from four
 * plain constructor arguments. The constructor passes those arguments by name to the Dagger
 * factory, and the brand API is exposed by forwarding to the graph that call returns.
 */
package app.notifications.brand

import notificationbrandapi.NotificationBrandApi
import preferences.ApiDependency
import android.content.Context
import settings.ApplicationSettingsDataSource
import notificationbrandresources.NotificationBrandResourcesProvider

class NotificationBrandComponentImpl(
    private val context: Context,
    private val publicPreferencesWrapper: ApiDependency,
    private val applicationSettingsDataSource: ApplicationSettingsDataSource,
    private val notificationBrandResourcesProvider: NotificationBrandResourcesProvider,
) : NotificationBrandComponent {

    // Built once on construction; every accessor delegates to it.
    private val component: NotificationBrandComponent =
        DaggerNotificationBrandComponent.factory().create(
            context = context,
            publicPreferencesWrapper = publicPreferencesWrapper,
            applicationSettingsDataSource = applicationSettingsDataSource,
            notificationBrandResourcesProvider = notificationBrandResourcesProvider,
        )

    /**
     * Adds no caching of its own, so whether repeated calls return the same instance depends on
     * how the inner graph provides it.
     */
    override fun getNotificationBrandApi(): NotificationBrandApi = component.getNotificationBrandApi()
}
