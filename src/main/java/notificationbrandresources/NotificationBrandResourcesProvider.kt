package notificationbrandresources

/** The brand's resources that notifications show. */
interface NotificationBrandResourcesProvider {
    /** The small icon of the app's notifications. */
    val notificationIconRes: Int
}
