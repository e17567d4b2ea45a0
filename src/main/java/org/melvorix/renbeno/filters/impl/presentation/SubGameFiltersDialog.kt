/*
 * Shows a check box for each sub-game of the open game screen and turns each tick or untick into a
 * change of the hidden set. In onAttach it finds the screen's graph by the component key that
 * newInstance stores and injects the graph's factory. The view model lives in the parent
 * fragment's store, so every opening of the dialog sees the same filter. Each new UI state clears
 * the boxes and builds them again.
 */
package org.melvorix.renbeno.filters.impl.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import javax.inject.Provider
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.renbeno.advanced.impl.di.RenbeNoGameComponent
import org.melvorix.renbeno.markets.impl.presentation.insights.InsightsMarketsFragmentViewModelFactoryProducer
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory

/** The filter of a game screen's sub-games: a check box a sub-game, unchecked ones are hidden from the screen. */
class SubGameFiltersDialog : DialogFragment() {

    /** Set from the game screen's graph (by [SubGameFiltersDialogInjector]) before the view model is first read. */
    lateinit var viewModelFactory: ViewModelFactory

    /** The game screen's: the filter is kept while its game screen is open, made by the screen's default factory. */
    val viewModel: SubGameFiltersViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = InsightsMarketsFragmentViewModelFactoryProducer(this, lazy { requireParentFragment() }),
    )

    /**
     * The lateinit factory throws if this is read before onAttach has injected it.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() = viewModelFactory

    override fun onAttach(context: Context) {
        // The component key is required; newInstance always puts it, so an instance made any other
        // way fails here.
        val graph = RenbeNoGameComponent.from(context).game(requireArguments().getString(KEY_COMPONENT)!!)
        // Injects before super.onAttach, so the factory is set before any later lifecycle step can
        // read it.
        SubGameFiltersDialogInjector { filtersViewModelFactory(graph) }.injectMembers(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_sub_game_filters, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.requireViewById<LinearLayout>(R.id.sub_game_filters_list)
        val empty = view.requireViewById<TextView>(R.id.sub_game_filters_empty)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is at least started and starts over each time it
            // returns to started, so the boxes are rebuilt from the latest state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    list.removeAllViews()
                    empty.isVisible = state is FiltersUiState.Empty
                    when (state) {
                        is FiltersUiState.Empty -> empty.setText(state.config.messageRes)
                        is FiltersUiState.Content -> state.items.forEach { item ->
                            list.addView(CheckBox(requireContext()).apply {
                                text = item.title
                                // The checked state is set before the listener, so building a box
                                // reports no change; a real tick sends a new state, which rebuilds
                                // the whole list.
                                isChecked = item.shown
                                setOnCheckedChangeListener { _, checked -> viewModel.onFilterChecked(item.id, checked) }
                            })
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val TAG = "SubGameFiltersDialog"
        private const val KEY_COMPONENT = "component_key"

        /** Makes the filter's view model from game screen [graph]. */
        fun filtersViewModelFactory(graph: RenbeNoGameComponent.GameGraph): ViewModelFactory {
            // Each dependency is passed as a lambda that reads the graph, and the map ties the
            // filter's view model class to a provider that asks this factory on each call.
            val factory = SubGameFiltersViewModelFactory.create(
                { graph.dispatchers }, { graph.filtersStateSource }, { graph.lottieConfigurator },
            )
            return ViewModelFactory(mapOf(SubGameFiltersViewModel::class.java to Provider { factory.get() }))
        }

        fun newInstance(componentKey: String) = SubGameFiltersDialog().apply { arguments = bundleOf(KEY_COMPONENT to componentKey) }
    }
}
