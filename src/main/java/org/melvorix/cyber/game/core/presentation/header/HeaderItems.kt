package org.melvorix.cyber.game.core.presentation.header

import recycler.DiffableItem
import resources.ResourceManager

/** A section header of a cyber game's statistic list. */
data class HeaderUiModel(val section: Int, val title: String) : DiffableItem {
    override val key: Any get() = section
}

/** Builds the section headers of cyber game statistic lists. */
object HeaderItems {
    /** The header of section [section], titled with the text [descriptionId]. */
    fun header(section: Int, descriptionId: Int, resourceManager: ResourceManager): DiffableItem =
        HeaderUiModel(section, resourceManager.getString(descriptionId))
}
