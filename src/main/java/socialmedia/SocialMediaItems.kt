package socialmedia

import headers.HeaderItem
import recycler.DiffableItem
import resources.ResourceManager
import strings.ErrorMessageKey

/** Adds a tournament's social network links under their title; nothing when it has none. */
object SocialMediaItems {
    fun addSocialMediaItems(items: MutableList<DiffableItem>, id: Long, socialMedia: List<SocialMediaItem>, resourceManager: ResourceManager) {
        if (socialMedia.isEmpty()) return
        items.add(HeaderItem(resourceManager.getString(ErrorMessageKey.tournament_social_media)))
        items.addAll(socialMedia)
    }
}
