package notification

import org.melvorix.analytics.domain.scope.NotificationAnalytics

/**
 * What the application graph gives the features that ask for a NotificationDependency.
 */
interface NotificationDependency {
    val notificationAnalytics: NotificationAnalytics
}
