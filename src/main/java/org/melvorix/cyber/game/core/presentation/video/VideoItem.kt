package org.melvorix.cyber.game.core.presentation.video

import recycler.DiffableItem

/** The place of the game's video at the top of a statistic list; the video itself is the screen's video delegate's. */
class VideoItem : DiffableItem {
    override val key: Any get() = VideoItem::class
    override fun equals(other: Any?) = other is VideoItem
    override fun hashCode() = VideoItem::class.hashCode()
}
