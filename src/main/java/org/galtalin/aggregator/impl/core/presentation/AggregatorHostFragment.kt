package org.galtalin.aggregator.impl.core.presentation

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.github.terrakok.cicerone.androidx.AppNavigator
import aggregatornavigation.AggregatorNavigator.Command
import org.example.client.R
import org.galtalin.aggregator.api.model.PartitionType
import org.galtalin.aggregator.api.navigation.AggregatorScreenType
import org.galtalin.aggregator.api.navigation.AggregatorCategoryItemModel
import org.galtalin.aggregator.api.navigation.AggregatorTab
import org.galtalin.aggregator.api.navigation.PromoTypeToOpen
import org.galtalin.aggregator.impl.brands.presentation.fragments.BrandGamesFragment
import org.galtalin.aggregator.impl.category.presentation.AggregatorCategoriesFragment
import org.galtalin.aggregator.impl.category.presentation.AggregatorCategoryItemFragment
import org.galtalin.aggregator.impl.category.presentation.AggregatorProvidersFragment
import org.galtalin.aggregator.impl.category.presentation.filters.AggregatorFiltersFragment
import org.galtalin.aggregator.impl.core.navigation.AggregatorScreenFactoryImpl
import org.galtalin.aggregator.impl.core.navigation.AggregatorScreenModel
import org.galtalin.aggregator.impl.my_aggregator.presentation.MyAggregatorFragment
import org.galtalin.aggregator.impl.promo.presentation.AggregatorGiftsFragment
import org.galtalin.aggregator.impl.search.presentation.AggregatorSearchFragment
import org.galtalin.aggregator.impl.tournaments.presentation.TournamentFragment
import org.melvorix.ui_common.utils.observeWithLifecycle
import router.AppScreen

/**
 * The casino's host screen: it shows the page of its [AggregatorTab] and opens in its own container
 * what the casino's navigator and router ask for (the search, a category's games, its providers and
 * filters, a game, the daily tasks), each over the last.
 */
class AggregatorHostFragment : Fragment(R.layout.fragment_aggregator_host) {

    private val tab: AggregatorTab
        @Suppress("DEPRECATION")
        get() = requireArguments().getSerializable(ARG_TAB) as AggregatorTab

    /**
     * Opens what the casino's router asks for while the host is on screen: a home page's screen as the
     * casino's navigator does, the app's screens (the daily tasks) in the host's container.
     */
    private val routerNavigator by lazy {
        object : AppNavigator(requireActivity(), R.id.aggregator_container, childFragmentManager) {
            override fun applyCommand(command: com.github.terrakok.cicerone.Command) {
                val screen = (command as? com.github.terrakok.cicerone.Forward)?.screen
                if (screen is AggregatorScreenFactoryImpl.HomePageScreen) openScreen(screen.model) else super.applyCommand(command)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        aggregatorComponent().aggregatorCicerone.getNavigatorHolder().setNavigator(routerNavigator)
    }

    override fun onPause() {
        aggregatorComponent().aggregatorCicerone.getNavigatorHolder().removeNavigator()
        super.onPause()
    }

    /** Whether the host shows the virtual sports rather than the casino. */
    fun isVirtual(): Boolean = tab is AggregatorTab.MyVirtual

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) showTab()
        aggregatorComponent().aggregatorNavigator.commands().observeWithLifecycle(this, Lifecycle.State.CREATED) { command ->
            when (command) {
                is Command.OpenScreen -> openScreen(command.model)
                is Command.OpenTab -> {
                    if (command.clearStack) childFragmentManager.popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    requireArguments().putSerializable(ARG_TAB, command.tab)
                    showTab()
                }
                is Command.OpenGame -> open(gameView(command.game.id), GAME)
                Command.CloseGame -> childFragmentManager.popBackStack(GAME, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
                Command.Back -> childFragmentManager.popBackStack()
            }
        }
    }

    /**
     * The tab's page: the categories of the tab's partition (with the games of the categories it
     * names over them, or of the one brand that a provider's link names), the tournament a promo link names, the
     * user's gifts (of the kind a gifts link names), or the user's casino (or virtual sports) page; the other tabs open on the
     * latter too until their pages exist.
     */
    private fun showTab() {
        val page = when (val tab = tab) {
            is AggregatorTab.Categories -> AggregatorCategoriesFragment.newInstance(tab.item.partitionId)
            is AggregatorTab.Promo -> when (val promo = tab.selectedPromoOpen) {
                is PromoTypeToOpen.Prizes -> AggregatorGiftsFragment.newInstance(promo.chipType)
                else -> (promo as? PromoTypeToOpen.Tournaments)?.tournamentId?.takeIf { it != 0L }
                    ?.let { TournamentFragment.newInstance(it) } ?: MyAggregatorFragment.newInstance(isVirtual())
            }
            else -> MyAggregatorFragment.newInstance(isVirtual())
        }
        childFragmentManager.beginTransaction()
            .replace(R.id.aggregator_container, page)
            .commitNow()
        val item = (tab as? AggregatorTab.Categories)?.item
        when {
            item == null || item.categories.isEmpty() -> Unit
            item.categories == listOf(Long.MAX_VALUE) && item.providers.size == 1 ->
                open(BrandGamesFragment.newInstance(item.providers.single()), BRAND)
            else -> open(AggregatorCategoryItemFragment.newInstance(item), CATEGORY)
        }
    }

    private fun openScreen(model: AggregatorScreenModel) {
        when (model.screenType) {
            AggregatorScreenType.SearchScreen -> {
                val partition = PartitionType.entries.firstOrNull { it.id == model.partitionId && it != PartitionType.NOT_SET }
                open(AggregatorSearchFragment.newInstance(partition?.name.orEmpty()), AggregatorSearchFragment.TAG)
            }
            is AggregatorScreenType.AggregatorCategoryItemScreen -> open(
                AggregatorCategoryItemFragment.newInstance(
                    AggregatorCategoryItemModel(model.partitionId, model.screenType.categoryIds, model.screenType.productIds),
                ),
                CATEGORY,
            )
            AggregatorScreenType.ProvidersScreen -> open(AggregatorProvidersFragment.newInstance(model.partitionId), PROVIDERS)
            AggregatorScreenType.FiltersScreen -> open(AggregatorFiltersFragment.newInstance(model.partitionId), FILTERS)
            else -> Unit
        }
    }

    private fun open(fragment: Fragment, name: String) {
        childFragmentManager.beginTransaction()
            .replace(R.id.aggregator_container, fragment)
            .addToBackStack(name)
            .commit()
    }

    /** A game is played on its provider's page, shown in a web view from the back end's launch address. */
    private fun gameView(gameId: Long): Fragment = GameWebFragment.newInstance(
        aggregatorComponent().gameLaunchUrl(gameId),
    )

    /** The page of a game being played. */
    class GameWebFragment : Fragment() {
        override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): View =
            WebView(inflater.context).apply {
                settings.javaScriptEnabled = true
                loadUrl(requireArguments().getString(ARG_URL).orEmpty())
            }

        companion object {
            private const val ARG_URL = "URL"

            fun newInstance(url: String) = GameWebFragment().apply { arguments = Bundle().apply { putString(ARG_URL, url) } }
        }
    }

    companion object {
        private const val ARG_TAB = "AGGREGATOR_TAB"
        private const val GAME = "AGGREGATOR_GAME"
        private const val CATEGORY = "AGGREGATOR_CATEGORY"
        private const val BRAND = "AGGREGATOR_BRAND"
        private const val PROVIDERS = "AGGREGATOR_PROVIDERS"
        private const val FILTERS = "AGGREGATOR_FILTERS"

        fun newInstance(tab: AggregatorTab) = AggregatorHostFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_TAB, tab) }
        }
    }
}

/** The casino's host screen on the app's router, on [tab]; a guest may open it. */
class AggregatorHostScreen(private val tab: AggregatorTab) : AppScreen() {
    override fun needAuth(): Boolean = false

    override fun createFragment(factory: androidx.fragment.app.FragmentFactory): Fragment = AggregatorHostFragment.newInstance(tab)
}
