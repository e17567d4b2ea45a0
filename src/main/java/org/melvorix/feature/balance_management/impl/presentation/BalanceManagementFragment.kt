/*
 * Builds the account screen as Compose content inside a fragment and drives it from a view model
 * that lives as long as the fragment. The view model's scroll, app bar and details flows are
 * collected into one CompactListContent, which draws inside a pull-to-refresh box. Pulling down
 * and choosing a balance in the dialog both end in viewModel.refresh(), which puts the content
 * back to Loading before reloading. One-off events are collected on the view's lifecycle and acted
 * on here: ChooseBalance opens the balance choice, AccountNumberPage opens a web page through the
 * app router, and AccountNumberUnavailable shows a toast.
 */
package org.melvorix.feature.balance_management.impl.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import changebalance.ChangeBalanceCallbacks
import com.melvorix.balance.change_balance.dialog.ChangeBalanceDialog
import kotlinx.coroutines.launch
import org.melvorix.balance.model.BalanceModel
import org.melvorix.balance.model.BalanceScreenType
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import org.example.client.R
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.feature.balance_management.impl.presentation.compose.compactList.CompactListContent
import org.welvavan.app.ApplicationLoader
import router.AppScreen
import rules.WebPageScreen
import states.AppBarDimens
import states.BalanceManagementScrollContentState

/** The account screen: the balance in force over its transaction history, pulled down to reload. */
class BalanceManagementFragment : Fragment(), ChangeBalanceCallbacks.Listener {

    /**
     * The view model comes from the user component of the application's DI graph. The application
     * must be an ApplicationLoader whose component is an AppComponentImpl, or the casts throw. The
     * initializer runs only when the fragment's ViewModelStore holds no instance yet, so the same
     * view model is kept across configuration changes.
     */
    val viewModel: BalanceManagementViewModel by viewModels {
        viewModelFactory {
            initializer {
                val app = requireActivity().application as ApplicationLoader
                (app.applicationComponent as AppComponentImpl).userComponent.balanceManagementViewModel()
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the ComposeView is detached, so it neither outlives the view nor is torn down
            // early.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Each new scroll state recomposes the screen and restarts the LaunchedEffect
                // below, which is keyed on that value.
                val scrollState = viewModel.scrollContentState.collectAsState()
                // The loader starts visible, and the effect below only ever switches it on again
                // (on Loading). Nothing in this file switches it off; that state holder is handed
                // to CompactListContent with the others.
                val isLoaderVisible = remember { mutableStateOf(true) }
                val isRefreshing = remember { mutableStateOf(false) }
                // Set true when the user pulls, and passed both to the box's indicator and to
                // CompactListContent. Nothing in this file resets it.
                val isPullRefreshActive = remember { mutableStateOf(false) }
                LaunchedEffect(scrollState.value) {
                    if (scrollState.value is BalanceManagementScrollContentState.Loading) isLoaderVisible.value = true
                }
                // The box and the content share one pull state, so both read the same drag
                // progress.
                val pullState = rememberPullToRefreshState()
                PullToRefreshBox(
                    isRefreshing = isPullRefreshActive.value,
                    onRefresh = {
                        isPullRefreshActive.value = true
                        viewModel.refresh()
                    },
                    state = pullState,
                ) {
                    // PullToRefreshContent is called with the CompactListContent as its receiver.
                    // The remembered AppBarDimens (48 dp collapsed, 96 dp expanded) and the list
                    // state persist across recompositions, so scroll position and bar sizes are
                    // not reset.
                    with(
                        CompactListContent(
                            PaddingValues(0.dp), rememberLazyListState(), viewModel.appBarState.collectAsState(), viewModel,
                            remember { mutableStateOf(AppBarDimens(firstMax = 48.dp, lastMax = 96.dp)) }, scrollState,
                            rememberCoroutineScope(), pullState, viewModel.detailsItems.collectAsState(),
                            isLoaderVisible, isRefreshing, isPullRefreshActive,
                        )
                    ) { PullToRefreshContent() }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collection is tied to the view's lifecycle scope, so it is cancelled when the view
        // is destroyed and started again with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events().collect { event ->
                childFragmentManager.executePendingTransactions() // a choice shown just before (a double tap) is found
                // The tag lookup keeps repeated ChooseBalance events from stacking a second
                // balance dialog over the first.
                if (event is BalanceManagementViewModel.Event.ChooseBalance && childFragmentManager.findFragmentByTag(BALANCES) == null) {
                    // The dialog lives in the child fragment manager under BALANCES, the same tag
                    // and manager that the check above searches.
                    ChangeBalanceDialog.newInstance(BalanceScreenType.HISTORY).show(childFragmentManager, BALANCES)
                }
                // the account number's page opens in a web view; without it the screen says so
                if (event is BalanceManagementViewModel.Event.AccountNumberPage) {
                    (requireActivity().application as ApplicationLoader).getRouter().navigateTo(WebPageScreen(event.url))
                }
                // An equality check is enough here because AccountNumberUnavailable is a data
                // object with a single instance.
                if (event == BalanceManagementViewModel.Event.AccountNumberUnavailable) {
                    Toast.makeText(requireContext(), R.string.balance_management_account_number_unavailable, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /** The balance chosen in the dialog is in force: the screen shows it and its history. */
    override fun onBalanceChanged(balance: BalanceModel) = viewModel.refresh()

    /** The account screen, for a signed-in user. */
    class Screen : AppScreen() {
        // The factory argument is not used; every navigation gets a new fragment.
        override fun createFragment(factory: androidx.fragment.app.FragmentFactory) = BalanceManagementFragment()

        // The router is told that this screen needs a signed-in user.
        override fun needAuth(): Boolean = true
    }

    private companion object {
        /**
         * The tag under which the balance dialog is both shown and looked up.
         */
        const val BALANCES = "CHANGE_BALANCE"
    }
}
