package appscreens

/** A screen that the app's router opens into the activity's container: the app's own screen type. */
typealias NavigationScreen = router.AppScreen
