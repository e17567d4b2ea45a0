package org.galtalin.aggregator.impl.core.navigation

import java.io.Serializable
import org.galtalin.aggregator.api.navigation.AggregatorScreenType

/** A casino screen to open: its [title] and [subtitle], the [partitionId] it shows and its [screenType]. */
data class AggregatorScreenModel(
    val title: String = "",
    val subtitle: String = "",
    val partitionId: Long = 0L,
    val screenType: AggregatorScreenType,
    val searchQuery: String = "",
) : Serializable
