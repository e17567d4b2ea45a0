package payment

import org.melvorix.feature.balance_management.impl.presentation.BalanceManagementFragment
import router.Router

/** Opens the payment block: the account screen with its top-up and withdraw actions, for a signed-in user. */
class BlockPaymentNavigator {
    fun openBlockPayment(router: Router) {
        router.runAuthorized { router.navigateTo(BalanceManagementFragment.Screen()) }
    }

    /** Opens the payment into the account [balanceId]: the account screen, whose balance in force the user tops up. */
    fun openPayment(router: Router, balanceId: Long) = openBlockPayment(router)
}
