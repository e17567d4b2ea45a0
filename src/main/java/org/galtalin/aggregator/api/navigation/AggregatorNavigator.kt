package org.galtalin.aggregator.api.navigation

/** The app's way into the casino: its host screen on one of its tabs. */
typealias AggregatorNavigator = aggregator.AggregatorScreenProvider

/** The casino's navigation API: the app's way into the casino. */
typealias NavigationApi = AggregatorNavigator
