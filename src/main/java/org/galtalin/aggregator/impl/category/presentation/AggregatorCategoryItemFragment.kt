/*
 * Shows one category screen and sends the user's taps to AggregatorCategoryItemViewModel.
 * newInstance stores the model in the fragment's arguments. onAttach injects the view-model
 * factory. onViewCreated wires the buttons and redraws the title, reset button and game rows each
 * time the view-model's state emits. A second stream carries open-game events, which are turned
 * into navigation: either opening the game, or running the action behind the application's
 * authorization router.
 */
package org.galtalin.aggregator.impl.category.presentation

import android.content.Context
import app.navbar.RouterHolder
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import org.example.client.R
import org.galtalin.aggregator.api.navigation.AggregatorCategoryItemModel
import org.galtalin.aggregator.impl.core.presentation.OpenGameDelegate
import org.galtalin.aggregator.impl.core.presentation.aggregatorComponent
import org.melvorix.ui_common.utils.observeWithLifecycle
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory

/** A category screen: its title, its games (a line each, with a favourite button) and the providers and filters buttons. */
class AggregatorCategoryItemFragment : Fragment(R.layout.fragment_aggregator_category_item) {
    /**
     * Set by the aggregator component in onAttach. It must be set before viewModel is first read,
     * and that first read happens in onViewCreated.
     */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The factory is read lazily, on the first access to viewModel rather than when the fragment
     * is constructed, so the lateinit field above is already filled by then.
     */
    val viewModel: AggregatorCategoryItemViewModel by viewModels { viewModelFactory }

    /** What the screen shows, from its arguments. */
    val model: AggregatorCategoryItemModel
        /**
         * getSerializable(String) is deprecated from API 33, and the warning is silenced here. A
         * missing argument or one of another type makes the cast throw.
         */
        @Suppress("DEPRECATION")
        get() = requireArguments().getSerializable(ARG_MODEL) as AggregatorCategoryItemModel

    /**
     * Injection runs before super.onAttach, so the fields are set before anything the fragment
     * base class does during attach.
     */
    override fun onAttach(context: Context) {
        aggregatorComponent().inject(this)
        super.onAttach(context)
    }

    /**
     * Each view is looked up with requireViewById, which throws at once if the layout lacks that
     * id instead of returning null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = ViewCompat.requireViewById<TextView>(view, R.id.category_item_title)
        val games = ViewCompat.requireViewById<LinearLayout>(view, R.id.category_item_games)
        val reset = ViewCompat.requireViewById<Button>(view, R.id.category_item_reset)
        ViewCompat.requireViewById<Button>(view, R.id.category_item_providers).setOnClickListener { viewModel.onProvidersClick() }
        ViewCompat.requireViewById<Button>(view, R.id.category_item_filters).setOnClickListener { viewModel.onFiltersClick() }
        reset.setOnClickListener { viewModel.onResetFiltersClick() }
        // Each emission rebuilds the whole list. The title and the reset button's visibility are
        // set from the state, old rows are removed and a row is inflated for every game. With 3
        // games, three rows are added in state order.
        viewModel.getState().observeWithLifecycle(this) { state ->
            title.text = state.title
            reset.isVisible = state.isNarrowed
            games.removeAllViews()
            state.games.forEach { item ->
                val row = layoutInflater.inflate(R.layout.item_aggregator_category_game, games, false)
                ViewCompat.requireViewById<TextView>(row, R.id.category_game_name).apply {
                    text = item.game.name
                    // The screen name sent for analytics is this class's simple name. The id is
                    // looked up again in the view-model's current state.
                    setOnClickListener { viewModel.onGameClick(this@AggregatorCategoryItemFragment.javaClass.simpleName, item.game.id) }
                }
                ViewCompat.requireViewById<Button>(row, R.id.category_game_favorite).apply {
                    // The button's label reflects isFavorite as it was in the state that drew the
                    // row. A favourite toggle changes it only when a new state arrives.
                    setText(if (item.isFavorite) R.string.aggregator_game_favorite else R.string.aggregator_game_not_favorite)
                    setOnClickListener { viewModel.onFavoriteClick(this@AggregatorCategoryItemFragment.javaClass.simpleName, item.game.id) }
                }
                games.addView(row)
            }
        }
        // Any event that is neither Open nor Authorize is ignored.
        viewModel.openGameEvents().observeWithLifecycle(this) { event ->
            when (event) {
                is OpenGameDelegate.Event.Open -> aggregatorComponent().aggregatorNavigator.openGame(event.game)
                is OpenGameDelegate.Event.Authorize -> (requireContext().applicationContext as RouterHolder).getRouter().runAuthorized(event.action)
                else -> Unit
            }
        }
    }

    companion object {
        private const val ARG_MODEL = "CATEGORY_ITEM_MODEL"

        /**
         * The model is put into the arguments rather than a field, so model can still read it
         * after the fragment is recreated from its saved arguments.
         */
        fun newInstance(model: AggregatorCategoryItemModel) = AggregatorCategoryItemFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_MODEL, model) }
        }
    }
}
