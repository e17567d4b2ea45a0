package socialmedia

import recycler.DiffableItem

/** A tournament's page on social network [name], at [url]. */
data class SocialMediaItem(val name: String, val url: String) : DiffableItem {
    override val key: Any get() = name
}
