package app.bets.navigation

import androidx.fragment.app.FragmentManager
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import org.example.client.R
import org.melvorix.coupon.impl.coupon.presentation.CouponScreen
import org.melvorix.dravenor.history.presentation.BetHistoryKind
import org.melvorix.dravenor.history.presentation.BetHistoryScreen

/**
 * The bet screens: the open bets, the settled ones (results) and the whole history, each a bet
 * history list under the history's filters, and the coupon.
 */
class BetScreenNavigatorImpl : BetScreenNavigator {

    /** Opens the bets screen in the activity's container of [fragmentManager], on its back stack. */
    override fun openScreen(fragmentManager: FragmentManager) {
        val screen = getBetsScreen() as FragmentScreen
        fragmentManager.beginTransaction()
            .replace(R.id.container, screen.createFragment(fragmentManager.fragmentFactory), screen.screenKey)
            .addToBackStack(getScreenName())
            .commit()
    }

    override fun getBetsScreen(): Screen = BetHistoryScreen(BetHistoryKind.BETS)

    override fun getResultsScreen(): Screen = BetHistoryScreen(BetHistoryKind.RESULTS)

    override fun getHistoryScreen(): Screen = BetHistoryScreen(BetHistoryKind.HISTORY)

    override fun getCouponScreen(): Screen = CouponScreen()

    override fun getScreenName(): String = SCREEN_NAME

    private companion object {
        const val SCREEN_NAME = "bets"
    }
}
