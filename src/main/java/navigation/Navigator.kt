package navigation

/** The navigator given to the phone binding screen; it leaves and moves through the app's Router. */
class Navigator
