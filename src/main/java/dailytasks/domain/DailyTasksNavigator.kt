package dailytasks.domain

import payment.BlockPaymentNavigator
import router.AppScreensProvider
import router.Router

/** Opens the daily tasks' screens from the casino's [router]. */
class DailyTasksNavigator(
    private val router: Router,
    private val appScreensProvider: AppScreensProvider,
    private val blockPaymentNavigator: BlockPaymentNavigator,
) {
    /** The screen of the user's daily tasks. */
    fun openDailyTasks() = router.navigateTo(appScreensProvider.getDailyTasksScreen())

    /** The payment block, to top up the account that a task plays on. */
    fun openPayment() = blockPaymentNavigator.openBlockPayment(router)
}
