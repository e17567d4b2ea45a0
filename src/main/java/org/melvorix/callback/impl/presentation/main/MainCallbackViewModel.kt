package org.melvorix.callback.impl.presentation.main

import androidx.lifecycle.ViewModel
import org.melvorix.analytics.domain.scope.ScreenAnalytics
import router.Router

/** The call-back screen: it reports its opening to analytics and closes through the app's [router]. */
class MainCallbackViewModel(
    private val router: Router,
    private val screenAnalytics: ScreenAnalytics,
) : ViewModel() {

    /** Tracks that the user opened the call-back screen. */
    fun onScreenOpened() = screenAnalytics.analyticsTracker.trackEvent(SCREEN_EVENT)

    /** Opens the call order. */
    fun onOrderClicked() = router.navigateTo(org.melvorix.callback.impl.presentation.call.OrderCallScreen())

    /** Closes the screen. */
    fun onBackClicked() = router.exit()

    private companion object {
        const val SCREEN_EVENT = "callback_screen"
    }
}
