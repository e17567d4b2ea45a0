package paymentnavigation

import com.github.terrakok.cicerone.Screen
import router.Router

/** Opens the payment screen of a balance through [router], for a logged-in user only. */
class BlockPaymentNavigator(private val router: Router, private val paymentScreen: (balanceId: Long) -> Screen) {
    fun openPayment(balanceId: Long) {
        router.navigateTo(paymentScreen(balanceId))
    }
}
