/*
 * Wraps the search layout's root and its three child views in typed fields; an instance is built
 * only through bind, which looks each view up by id.
 */
package org.galtalin.aggregator.impl.databinding

import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import org.example.client.R
import org.melvorix.uikit.components.lottie_empty.LottieEmptyView
import org.melvorix.uikit.components.toolbar.base.DSNavigationBarBasic

/** The view binding of `fragment_aggregator_search.xml`: the search's bar, result list and empty view. */
class FragmentAggregatorSearchBinding private constructor(
    private val root: View,
    val navigationBarAggregator: DSNavigationBarBasic,
    val recyclerViewCategories: RecyclerView,
    val lottieEmptyView: LottieEmptyView,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        /**
         * requireViewById throws when an id is absent from the view tree, so a layout missing any
         * of the three views fails at bind time.
         */
        fun bind(view: View) = FragmentAggregatorSearchBinding(
            view,
            ViewCompat.requireViewById(view, R.id.navigationBarAggregator),
            ViewCompat.requireViewById(view, R.id.recyclerViewCategories),
            ViewCompat.requireViewById(view, R.id.lottieEmptyView),
        )
    }
}
