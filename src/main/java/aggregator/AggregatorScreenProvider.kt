package aggregator

import com.github.terrakok.cicerone.Screen
import org.galtalin.aggregator.api.navigation.AggregatorTab

/** Gives the casino's screen on one of its tabs. */
interface AggregatorScreenProvider {
    fun aggregatorScreen(tab: AggregatorTab): Screen
}
