package org.galtalin.aggregator.popular.classic.impl.presentation

import model.CategoryCard
import recycler.DiffableItem

/** The popular casino's clicks on a row's categories, each with the screen's name. */
interface PromoCodeInfo {
    /** The row's "all" button: the categories of [item] (a category row or the category chips). */
    fun onCategoryClick(screenName: String, item: DiffableItem)

    /** A category chip was chosen. */
    fun onCategoryItemSelected(screenName: String, category: CategoryCard)
}
