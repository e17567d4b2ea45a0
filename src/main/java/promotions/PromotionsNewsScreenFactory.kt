package promotions

import com.github.terrakok.cicerone.Screen
import org.melvorix.client1.features.main.MainScreen

/**
 * Makes the promotions and news screens: the news and lotteries are shown on the main (popular) page's banners.
 */
class PromotionsNewsScreenFactory {
    fun lotteryScreen(lotteryId: Int, title: String): Screen = MainScreen()
}
