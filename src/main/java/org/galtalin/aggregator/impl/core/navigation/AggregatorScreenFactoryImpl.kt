package org.galtalin.aggregator.impl.core.navigation

import com.github.terrakok.cicerone.Screen
import org.galtalin.aggregator.api.navigation.AggregatorScreenFactory
import org.galtalin.aggregator.api.navigation.AggregatorScreenType

/** The casino's screens, as its host screen's navigator opens them from the casino's router. */
class AggregatorScreenFactoryImpl : AggregatorScreenFactory {
    override fun makeHomePage(title: String, partitionId: Long, openScreen: AggregatorScreenType): Screen =
        HomePageScreen(AggregatorScreenModel(title = title, partitionId = partitionId, screenType = openScreen))

    /** The casino's home page showing [model]. */
    data class HomePageScreen(val model: AggregatorScreenModel) : Screen
}
