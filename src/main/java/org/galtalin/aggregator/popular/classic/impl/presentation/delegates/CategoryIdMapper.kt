package org.galtalin.aggregator.popular.classic.impl.presentation.delegates

import org.galtalin.aggregator.api.model.ShowcaseAggregatorCategory

/** Maps a showcase category's title back to the category's id, as the rows name their category by title. */
object CategoryIdMapper {
    /** The id of the showcase category titled [titleRes]; -1 for none. */
    fun titleRes(titleRes: Int): Long =
        ShowcaseAggregatorCategory.entries.firstOrNull { it.titleRes == titleRes }?.category?.categoryId ?: -1L
}
