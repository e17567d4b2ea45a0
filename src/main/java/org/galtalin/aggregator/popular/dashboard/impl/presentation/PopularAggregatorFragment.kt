/*
 * Shows the casino's popular page as one vertical RecyclerView whose rows come from the view
 * model. Two adapter delegates draw the rows, one for category chips and one for game rows. Both
 * share one scroll keeper and report to the view model under the screen's name. The view model's
 * open-game events go to the injected delegate, which opens a game or runs an action behind
 * authorization. Only on a fresh start of the casino page, never the virtual one, does it look for
 * onboarding tips to show.
 */
package org.galtalin.aggregator.popular.dashboard.impl.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import org.example.client.R
import org.galtalin.aggregator.impl.core.presentation.OpenGameDelegate
import org.galtalin.aggregator.impl.core.presentation.aggregatorComponent
import org.galtalin.aggregator.popular.classic.impl.presentation.delegates.refactor.classicPopularCategoriesContainerDelegate
import org.galtalin.aggregator.popular.classic.impl.presentation.delegates.refactor.popularGamesCategoryContainerDelegate
import org.galtalin.aggregator.popular.dashboard.impl.presentation.delegates.PopularAggregatorDelegate
import org.melvorix.onboarding_section.impl.domain.GetAggregatorOnboardingSectionsScenario
import org.melvorix.ui_common.utils.observeWithLifecycle
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import recycler.DiffableItem
import scroll.NestedRecyclerViewScrollKeeper
import tipsdialog.TipsDialogFeature

/** The casino's popular page: its rows of categories and games, from its fragment graph. */
class PopularAggregatorFragment : Fragment(R.layout.fragment_popular_aggregator) {
    /**
     * This field and the next three are set by inject in onAttach, before super, so they are ready
     * when the view is created.
     */
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var popularAggregatorDelegate: PopularAggregatorDelegate
    lateinit var tipsDialogFeature: TipsDialogFeature
    lateinit var getAggregatorOnboardingSectionsScenario: GetAggregatorOnboardingSectionsScenario

    private val viewModel: PopularAggregatorViewModel by viewModels { viewModelFactory }

    /**
     * Shared by both delegates, so all nested rows use one keeper.
     */
    private val scrollKeeper = NestedRecyclerViewScrollKeeper()

    /** Whether the page shows the virtual sports rather than the casino. */
    val isVirtual: Boolean get() = requireArguments().getBoolean(ARG_VIRTUAL)

    override fun onAttach(context: Context) {
        aggregatorComponent().inject(this)
        super.onAttach(context)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The games delegate takes the view model in two of its parameters.
        val adapter = ListDelegationAdapter<List<DiffableItem>>(
            classicPopularCategoriesContainerDelegate(scrollKeeper, viewModel, SCREEN_NAME),
            popularGamesCategoryContainerDelegate(scrollKeeper, viewModel, viewModel, SCREEN_NAME),
        )
        ViewCompat.requireViewById<RecyclerView>(view, R.id.popular_aggregator_list).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // Each new list replaces the adapter's items and redraws every row, because
        // ListDelegationAdapter does not compare lists.
        viewModel.getRows().observeWithLifecycle(this) { rows ->
            adapter.items = rows
            adapter.notifyDataSetChanged()
        }
        // A null savedInstanceState means a fresh creation rather than a recreation, so the tips
        // are tried once for each opening.
        if (savedInstanceState == null && !isVirtual) {
            // the casino's onboarding: the tips of its first section that are due
            viewLifecycleOwner.lifecycleScope.launch {
                // firstOrNull stops at the first section whose showTipsIfNeeded returns true, so
                // later sections are not tried.
                getAggregatorOnboardingSectionsScenario().firstOrNull { tipsDialogFeature.tipsScreenFactory.showTipsIfNeeded(this@PopularAggregatorFragment, it) }
            }
        }
        // Open and Authorize events are handled, and any other event is ignored.
        viewModel.getOpenGameEvents().observeWithLifecycle(this) { event ->
            when (event) {
                is OpenGameDelegate.Event.Open -> popularAggregatorDelegate.openGame(event.game.id)
                is OpenGameDelegate.Event.Authorize -> popularAggregatorDelegate.runAuthorized(event.action)
                else -> Unit
            }
        }
    }

    companion object {
        private const val ARG_VIRTUAL = "IS_VIRTUAL"
        /**
         * The name under which the delegates report this screen's clicks.
         */
        private const val SCREEN_NAME = "popular_casino"

        /**
         * Stores the flag under ARG_VIRTUAL, the key isVirtual reads. Without these arguments,
         * requireArguments throws.
         */
        fun newInstance(isVirtual: Boolean) = PopularAggregatorFragment().apply {
            arguments = Bundle().apply { putBoolean(ARG_VIRTUAL, isVirtual) }
        }
    }
}
