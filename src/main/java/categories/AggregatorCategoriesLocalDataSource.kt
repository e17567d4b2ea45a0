package categories

import java.util.concurrent.ConcurrentHashMap

/** The casino's categories of each partition as last loaded, kept while the app runs. */
class AggregatorCategoriesLocalDataSource {
    private val categories = ConcurrentHashMap<Long, List<AggregatorCategory>>()

    /** The kept categories of [partitionId], or null when none are kept. */
    fun getCategories(partitionId: Long): List<AggregatorCategory>? = categories[partitionId]

    fun saveCategories(partitionId: Long, list: List<AggregatorCategory>) {
        categories[partitionId] = list
    }

    fun clear() = categories.clear()
}

/** A casino category: its [id], [name], partition and how many games it has. */
data class AggregatorCategory(val id: Long, val name: String, val partitionId: Long, val gamesCount: Int)

/** A games' provider of the casino: its [id], [name] and how many games it has. */
data class AggregatorProvider(val id: Long, val name: String, val gamesCount: Int)
