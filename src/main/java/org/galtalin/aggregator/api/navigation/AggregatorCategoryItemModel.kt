package org.galtalin.aggregator.api.navigation

import java.io.Serializable
import org.galtalin.aggregator.api.model.PartitionType

/**
 * What the casino categories tab opens on: the partition [partitionId], filtered by [categories]
 * and [providers], and the game [game] when one is named (Long.MIN_VALUE: none).
 */
data class AggregatorCategoryItemModel(
    val partitionId: Long = PartitionType.NOT_SET.id,
    val categories: List<Long> = emptyList(),
    val providers: List<Long> = emptyList(),
    val game: Long = Long.MIN_VALUE,
) : Serializable
