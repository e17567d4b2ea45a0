/*
 * Shows a game screen's insights page. It builds its own component from the app's insights factory
 * on top of the game screen's graph, then renders the view model's state as a status line plus one
 * text row per insight. The arguments written by newInstance are read back as the page's params
 * each time they are needed. Tapping the status line retries only after a failure.
 */
package org.melvorix.renbeno.markets.impl.presentation.insights

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.insights.InsightsComponentFactory
import app.insights.InsightsMarketsViewModelOwner
import app.navbar.RouterHolder
import components.ComponentsHolder
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.renbeno.advanced.impl.di.RenbeNoGameComponent
import org.melvorix.renbeno.markets.api.navigation.MarketsParams
import org.melvorix.ui_common.viewmodel.core.ViewModelProvider
import renbeno.core.di.RenbeNoDependencies
import router.Router

/**
 * A game screen's insights page: the game's insights, each with the market and outcome it points to
 * and the outcome's coefficient. Its graph comes from the app's insights component factory, on the
 * game screen's graph kept under the screen's component key.
 */
class InsightsMarketsFragment : Fragment(R.layout.fragment_insights_markets), InsightsMarketsViewModelOwner {

    /**
     * Filled when onAttach injects this fragment; as lateinit fields they throw if read before
     * that.
     */
    lateinit var viewModelProvider: ViewModelProvider<InsightsMarketsViewModel>
    lateinit var router: Router

    /**
     * The initializer runs only when the fragment's store has no such view model yet, so a
     * recreated fragment keeps the one it already loaded.
     */
    override val viewModel: InsightsMarketsViewModel by viewModels { viewModelFactory { initializer { viewModelProvider.create() } } }

    /**
     * A key missing from the arguments reads as 0 or false.
     */
    private val params get() = requireArguments().let {
        MarketsParams(it.getLong(ARG_GAME_ID), it.getLong(ARG_SUB_GAME_ID), it.getLong(ARG_SPORT_ID), it.getBoolean(ARG_LIVE))
    }

    override fun onAttach(context: Context) {
        val app = context.applicationContext
        // The app must register an InsightsComponentFactory; if it does not, the cast of the
        // missing entry fails.
        val factory = (app as ComponentsHolder).getComponentProviders()[InsightsComponentFactory::class.java]?.get() as InsightsComponentFactory
        val game = RenbeNoGameComponent.from(context).game(requireArguments().getString(ARG_COMPONENT_KEY).orEmpty())
        // Hands the game screen's core dependencies to the insights component, read from the graph
        // each time they are asked for.
        val gameDependencies = object : RenbeNoDependencies.DependenciesProvider {
            override val dependencies: RenbeNoDependencies get() = game.core
        }
        // Builds the component with the params, the app's router and those dependencies, and
        // injects before super.onAttach.
        factory.createComponent(params, (app as RouterHolder).getRouter(), gameDependencies).inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.requireViewById<LinearLayout>(R.id.insights_list)
        val status = view.requireViewById<TextView>(R.id.insights_status)
        status.setOnClickListener { if (viewModel.state.value is InsightsMarketsViewModel.State.Error) viewModel.load() }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects for as long as the view lives. Each state clears the rows, and the status
            // text is empty only for a load that has insights.
            viewModel.state.collect { state ->
                list.removeAllViews()
                status.text = when (state) {
                    InsightsMarketsViewModel.State.Loading -> getString(R.string.insights_loading)
                    is InsightsMarketsViewModel.State.Error -> getString(R.string.insights_failed, state.message)
                    is InsightsMarketsViewModel.State.Loaded -> if (state.insights.isEmpty()) getString(R.string.insights_none) else ""
                }
                (state as? InsightsMarketsViewModel.State.Loaded)?.insights?.forEach { insight ->
                    list.addView(TextView(requireContext()).apply {
                        text = getString(R.string.insights_row, insight.text, insight.market, insight.outcome, insight.coef)
                    })
                }
            }
        }
    }

    companion object {
        private const val ARG_COMPONENT_KEY = "component_key"
        private const val ARG_GAME_ID = "game_id"
        private const val ARG_SUB_GAME_ID = "sub_game_id"
        private const val ARG_SPORT_ID = "sport_id"
        private const val ARG_LIVE = "live"

        /** The insights page of game [params] on the game screen whose graph is kept under [componentKey]. */
        fun newInstance(componentKey: String, params: MarketsParams) = InsightsMarketsFragment().apply {
            arguments = bundleOf(
                ARG_COMPONENT_KEY to componentKey, ARG_GAME_ID to params.gameId, ARG_SUB_GAME_ID to params.subGameId,
                ARG_SPORT_ID to params.sportId, ARG_LIVE to params.live,
            )
        }
    }
}
