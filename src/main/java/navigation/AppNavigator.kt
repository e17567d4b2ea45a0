package navigation

/** The app navigator given to the call-order screen; it moves through the call-back navigator's tabs instead. */
class AppNavigator
