/*
 * Shows the favourites screen in Compose inside a ComposeView, driven by two view models:
 * FavoriteViewModel, built by the user graph with a saved state handle, supplies the balance,
 * toolbar, tabs, selected tab and open tab's content, while OtherFavoritesViewModel, built by the
 * favourites graph with the app router, supplies the favourite games. Each FavoriteViewModel flow
 * is collected with a starting value, so the screen renders before any emits. The games list is
 * drawn only while the open tab's state asks for favourite games and the games state holds a list.
 * Each resume asks FavoriteViewModel to read the balance again.
 */
package org.melvorix.favorites.impl.presentation.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.viewModels
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import org.example.client.R
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.favorites.impl.presentation.other.OtherFavoritesViewModel
import org.welvavan.app.ApplicationLoader
import router.AppScreen
import theme.AppTheme
import java.util.Locale

/** The favourites screen: the balance with a deposit button, the tabs, the button that clears the open tab, and the open tab's content (the favourite games' list). */
class FavoriteFragment : Fragment() {

    /** The favourite games tab's list, from the favourites graph's games factory. */
    internal val gamesViewModel: OtherFavoritesViewModel by viewModels {
        // The factory lambda runs only on the view model's first access, inside onCreateView, when
        // the activity is attached; it depends on the application being ApplicationLoader and its
        // component being AppComponentImpl.
        val app = requireActivity().application as ApplicationLoader
        (app.applicationComponent as AppComponentImpl).favoritesGraph.favoritesGamesFactory.createComponent(app.getRouter()).viewModelFactory()
    }

    /**
     * The initializer runs inside viewModelFactory, so createSavedStateHandle reads the creation
     * extras and the handle's state outlives process death.
     */
    internal val viewModel: FavoriteViewModel by viewModels {
        viewModelFactory {
            initializer {
                val app = requireActivity().application as ApplicationLoader
                (app.applicationComponent as AppComponentImpl).userComponent.favoriteViewModel(createSavedStateHandle())
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so a recreated view gets a
            // fresh composition and the old one is disposed with its view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // These starting values are shown until the flow emits: no balance, no remove
                // button, no tabs, first tab, games content.
                val balance = viewModel.getBalanceStateFlow().collectAsState(FavoriteViewModel.BalanceUiState.HideBalance).value
                val toolbar = viewModel.getToolbarStateFlow().collectAsState(FavoriteViewModel.ToolbarUiState(false)).value
                val tabs = viewModel.getFavoriteTabUiStateFlow().collectAsState(FavoriteViewModel.FavoriteTabsUiState.Empty).value
                val current = viewModel.getCurrentTabFlow().collectAsState(0).value
                val tab = viewModel.getTabUiStateFlow().collectAsState(FavoriteViewModel.TabUiState.ShowFavoriteGames).value
                Column(Modifier.fillMaxWidth()) {
                    Row(Modifier.fillMaxWidth().padding(16.dp)) {
                        if (balance is FavoriteViewModel.BalanceUiState.ShowBalance) {
                            // Locale.US fixes the decimal point whatever the device language:
                            // money 12.5 with symbol "EUR" reads "12.50 EUR".
                            Text(String.format(Locale.US, "%.2f %s", balance.balance.money, balance.currencySymbol), Modifier.weight(1f),
                                color = AppTheme.colors.textPrimary)
                            Text(stringResource(R.string.favorites_deposit), Modifier.clickable {
                                // The fragment's simple class name is passed along with the
                                // deposit click.
                                viewModel.onDepositClicked(FavoriteFragment::class.java.simpleName)
                            }, color = AppTheme.colors.textPrimary)
                        }
                        // The clear button clears whichever tab is open, not just the games.
                        if (toolbar.removeButtonVisible) {
                            Text(stringResource(R.string.favorites_remove), Modifier.clickable { viewModel.clearCurrentTabItems() },
                                color = AppTheme.colors.textPrimary)
                        }
                    }
                    // No tab row is drawn until the tabs state lists tabs.
                    if (tabs is FavoriteViewModel.FavoriteTabsUiState.AddTabs) {
                        // Keeps the selected index inside the list: a current index of 5 with 3
                        // tabs selects index 2.
                        TabRow(selectedTabIndex = current.coerceIn(0, tabs.favoriteTabs.tabs.lastIndex)) {
                            tabs.favoriteTabs.tabs.forEachIndexed { position, tab ->
                                Tab(selected = position == current, enabled = tab.enabled, onClick = { viewModel.onTabSelected(position) },
                                    text = { Text(tab.title) })
                            }
                        }
                    }
                    // the tracked and viewed tabs have no list of their own here
                    if (tab is FavoriteViewModel.TabUiState.ShowFavoriteGames) {
                        (gamesViewModel.state.collectAsState().value as? OtherFavoritesViewModel.State.Games)?.games?.forEach { game ->
                            Text(game.name.orEmpty(), Modifier.fillMaxWidth().clickable { gamesViewModel.onGameClicked(game) }.padding(16.dp),
                                color = AppTheme.colors.textPrimary)
                        }
                    }
                }
            }
        }

    override fun onResume() {
        super.onResume()
        // Reading the balance on every resume refreshes it when the user comes back from another
        // screen.
        viewModel.updateBalance()
    }

    /** The favourites screen. */
    class Screen : AppScreen() {
        override fun createFragment(factory: FragmentFactory) = FavoriteFragment()

        /**
         * The screen opens without sign-in.
         */
        override fun needAuth(): Boolean = false
    }
}
