package org.melvorix.client1.util.navigation

import app.bets.navigation.BetScreenNavigator
import com.github.terrakok.cicerone.Screen
import org.melvorix.favorites.impl.presentation.screen.FavoriteFragment
import org.melvorix.ui_common.router.NavBarScreenTypes

/** The first screen of each tab of the bottom navigation bar. */
class NavBarScreenFactory(private val betScreenNavigator: BetScreenNavigator) {

    /** The screen that [tab] opens on. */
    fun screen(tab: NavBarScreenTypes): Screen = when (tab) {
        is NavBarScreenTypes.Coupon -> betScreenNavigator.getCouponScreen()
        is NavBarScreenTypes.Favorite -> FavoriteFragment.Screen()
    }

    /** True for a tab that shows the user's own data (favourites), which a guest can't open. */
    fun needsAuthorization(tab: NavBarScreenTypes): Boolean = tab is NavBarScreenTypes.Favorite
}
