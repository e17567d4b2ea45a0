package aggregatorgame

import com.github.terrakok.cicerone.Screen
import org.melvorix.client1.features.main.MainScreen

/** The casino's game launcher: the casino's games open from the main (popular) page's casino section. */
class AggregatorGameScreenFactory {
    fun gameScreen(
        gameId: Long, providerId: Long, needTransfer: Boolean, productId: Long, noLoyalty: Boolean, balanceId: Long,
        fromCategory: Boolean, subcategoryId: Int,
    ): Screen = MainScreen()
}
