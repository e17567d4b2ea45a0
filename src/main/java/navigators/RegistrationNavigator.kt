package navigators

/** Starts the app over from its launcher screen (after a change that every screen must show, e.g. the language). */
interface RegistrationNavigator {
    fun restart()
}
