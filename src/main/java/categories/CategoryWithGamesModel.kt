package categories

import org.galtalin.aggregator.api.model.Game

/** A category of partition [partType] ([partitionId]) titled [title], with the [games] shown for it. */
data class CategoryWithGamesModel(
    val categoryId: Long,
    val partType: Long,
    val title: String,
    val games: List<Game>,
) {
    val partitionId: Long get() = partType
}
