package navigation

import router.Router

/** Leaves the call-order screen once a call back is ordered or the user goes back. */
class CallbackNavigator(private val router: Router) {
    fun back() = router.exit()
}
