/*
 * Contract for opening a screen through a FragmentManager, supplying Cicerone screens for bets,
 * results, history and coupon, and naming the screen.
 */
package app.bets.navigation

import androidx.fragment.app.FragmentManager
import com.github.terrakok.cicerone.Screen

interface BetScreenNavigator {
    fun openScreen(fragmentManager: FragmentManager)

    fun getBetsScreen(): Screen
    fun getResultsScreen(): Screen
    fun getHistoryScreen(): Screen
    fun getCouponScreen(): Screen

    fun getScreenName(): String
}
