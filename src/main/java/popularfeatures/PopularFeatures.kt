package popularfeatures

import com.github.terrakok.cicerone.Screen

/** The casino popular tab's filter part; its graph hands it on, and no caller uses members of it. */
interface PopularFilterFeature

/** The casino popular tab's games part; its graph hands it on, and no caller uses members of it. */
interface PopularGamesFeature

/** Gives the casino's popular page as a screen of the app's router. */
fun interface PopularScreenFactory {
    fun popularAggregatorScreen(isVirtual: Boolean): Screen
}
