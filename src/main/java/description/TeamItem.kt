package description

import recycler.DiffableItem

/** A team on a tournament's page: a tap opens its [url] (else its [fallbackUrl]) when [isClickable]. */
data class TeamItem(
    private val teamId: Long,
    val name: String,
    val url: String,
    val fallbackUrl: String,
    val isClickable: Boolean,
) : DiffableItem {
    override val key: Any get() = teamId

    fun getId(): Long = teamId
}
