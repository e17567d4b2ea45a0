package org.galtalin.aggregator.api.model

import androidx.annotation.StringRes
import org.example.client.R
import org.galtalin.aggregator.api.domain.model.GameCategory

/** The casino's showcase categories, which every partition has, titled by the app. */
enum class ShowcaseAggregatorCategory(val category: GameCategory, @StringRes val titleRes: Int) {
    POPULAR(GameCategory.Default.POPULAR, R.string.showcase_category_popular),
    NEW(GameCategory.Default.NEW, R.string.showcase_category_new);

    companion object {
        /** The title of [category]. */
        @StringRes
        fun titleResOf(category: ShowcaseAggregatorCategory): Int = category.titleRes

        /** The showcase category with the back end's id [categoryId], if it is one. */
        fun of(categoryId: Long): ShowcaseAggregatorCategory? = entries.firstOrNull { it.category.categoryId == categoryId }
    }
}
