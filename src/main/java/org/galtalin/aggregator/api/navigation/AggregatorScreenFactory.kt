package org.galtalin.aggregator.api.navigation

import com.github.terrakok.cicerone.Screen

/** Builds the casino's screens for its own router. */
interface AggregatorScreenFactory {
    /** The casino's home page on partition [partitionId] under [title], with [openScreen] opened on it. */
    fun makeHomePage(title: String, partitionId: Long, openScreen: AggregatorScreenType): Screen
}
