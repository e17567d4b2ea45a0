/*
 * Shows a partition's categories as inflated rows, plus a filters button and a refresh button. The
 * partition id comes from the arguments, and onAttach injects the nullable fields. The view
 * model's state rebuilds all rows on each emission, and clicks are handed back to the view model.
 */
package org.galtalin.aggregator.impl.category.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import images.ImageLoader
import org.example.client.R
import org.galtalin.aggregator.impl.core.presentation.aggregatorComponent
import org.melvorix.analytics.domain.AnalyticsTracker
import org.melvorix.ui_common.utils.observeWithLifecycle
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory

/** The categories screen of a partition: a row per category (promoted first), the filters button and a refresh. */
class AggregatorCategoriesFragment : Fragment(R.layout.fragment_aggregator_categories) {
    /**
     * These are filled by aggregatorComponent().inject and stay null until onAttach runs.
     */
    @JvmField
    var imageLoader: ImageLoader? = null

    @JvmField
    var analyticsTracker: AnalyticsTracker? = null

    @JvmField
    var viewModelFactory: ViewModelFactory? = null

    /**
     * On first access, checkNotNull throws IllegalStateException if injection did not set the
     * factory.
     */
    val viewModel: AggregatorCategoriesViewModel by viewModels { checkNotNull(viewModelFactory) }

    /** The partition whose categories the screen shows. */
    val partitionId: Long get() = requireArguments().getLong(ARG_PARTITION)

    override fun onAttach(context: Context) {
        aggregatorComponent().inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rows = ViewCompat.requireViewById<LinearLayout>(view, R.id.categories_list)
        val error = ViewCompat.requireViewById<TextView>(view, R.id.categories_error)
        val filters = ViewCompat.requireViewById<Button>(view, R.id.categories_filters)
        filters.setOnClickListener { viewModel.onFiltersClick() }
        ViewCompat.requireViewById<Button>(view, R.id.categories_refresh).setOnClickListener { viewModel.onRefresh() }
        // This runs on every view creation. On the first one the state is still loading, so
        // nothing reloads. When the view is recreated, for example on return from the filters
        // screen, the categories are loaded again from the cache with the filter count.
        viewModel.onShown()
        viewModel.getState().observeWithLifecycle(this) { state ->
            error.isVisible = state.error
            // With 3 chosen filters, the button shows casino_filters_chosen filled with 3; with 0
            // it shows the plain label.
            filters.text = if (state.chosenFilters == 0) getString(R.string.casino_filters)
            else getString(R.string.casino_filters_chosen, state.chosenFilters)
            // All rows are removed before re-inflation, so no rows pile up across emissions.
            rows.removeAllViews()
            state.categories.forEach { category ->
                val row = layoutInflater.inflate(R.layout.item_aggregator_category, rows, false) as TextView
                // Promoted categories, which the view model sorts first, use their own format;
                // both formats take the name and the games count.
                row.text = if (category.isPromoted) getString(R.string.casino_category_promoted, category.name, category.gamesCount)
                else getString(R.string.casino_category_row, category.name, category.gamesCount)
                row.setOnClickListener { viewModel.onCategoryClick(category.id) }
                rows.addView(row)
            }
        }
    }

    companion object {
        /**
         * The partition id is stored under this key, which is where partitionId reads it back.
         */
        private const val ARG_PARTITION = "CATEGORIES_PARTITION"

        fun newInstance(partitionId: Long) = AggregatorCategoriesFragment().apply {
            arguments = Bundle().apply { putLong(ARG_PARTITION, partitionId) }
        }
    }
}
