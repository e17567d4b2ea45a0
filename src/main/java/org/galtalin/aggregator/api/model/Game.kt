package org.galtalin.aggregator.api.model

/**
 * A casino game as the app lists it: its provider ([productId], [productName]), the partition and
 * categories it belongs to, and its picture's full URL ([imageUrl], made from the back end's path
 * and the end point). [brandsApi] tells which of the two game APIs the game came from.
 */
data class Game(
    val id: Long,
    val name: String,
    val productId: Long,
    val productName: String,
    val partitionId: Long,
    val categoryIds: List<Long>,
    val imageUrl: String,
    val isNew: Boolean,
    val isPromo: Boolean,
    val brandsApi: Boolean,
) : java.io.Serializable
