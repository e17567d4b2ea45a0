package org.melvorix.callback.impl.presentation.main

import androidx.lifecycle.ViewModel
import org.melvorix.analytics.domain.scope.ScreenAnalytics
import org.melvorix.promotions.paymentconsultant.presentation.PaymentConsultantScreen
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

    /** Opens the payment consultant's page. */
    fun onConsultantClicked() = router.navigateTo(PaymentConsultantScreen(CONSULTANT_LINK))

    /** Closes the screen. */
    fun onBackClicked() = router.exit()

    private companion object {
        const val SCREEN_EVENT = "callback_screen"
        const val CONSULTANT_LINK = "consultant/payments"
    }
}
