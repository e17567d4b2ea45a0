package banneranalytics

/** The analytics' name of what a banner does: opens a link, or acts in the app, or nothing. */
fun getBannerType(deeplink: String, action: Boolean): String = when {
    deeplink.isNotEmpty() -> "deeplink"
    action -> "action"
    else -> "info"
}
