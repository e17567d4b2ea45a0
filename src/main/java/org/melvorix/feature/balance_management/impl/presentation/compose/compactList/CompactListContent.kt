/*
 * Lays out the compact balance screen as a LazyColumn with two items: a header built by
 * CompactListItemContent and a body built by LazyListContent. The class only stores the screen's
 * shared state holders, view model, coroutine scope and pull-to-refresh state, and hands subsets
 * of them on. As a result, both items read and write the same MutableState flags, such as the
 * loader flag, rather than copies.
 */
package org.melvorix.feature.balance_management.impl.presentation.compose.compactList

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import model.BalanceManagementListItemUiModel
import org.melvorix.feature.balance_management.impl.presentation.BalanceManagementViewModel
import states.AppBarDimens
import states.BalanceManagementAppBarUiState
import states.BalanceManagementScrollContentState

/**
 * Holds no state of its own: each field goes straight to one or both item builders, and the
 * MutableState fields are the same instances those builders change.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class CompactListContent(
    private val paddingValues: PaddingValues,
    private val listState: LazyListState,
    private val appBarState: State<BalanceManagementAppBarUiState>,
    private val viewModel: BalanceManagementViewModel,
    private val appBarDimens: State<AppBarDimens>,
    private val scrollContentState: State<BalanceManagementScrollContentState>,
    private val scope: CoroutineScope,
    private val pullToRefreshState: PullToRefreshState,
    private val itemsState: State<List<BalanceManagementListItemUiModel>>,
    private val isLoaderVisible: MutableState<Boolean>,
    private val isRefreshing: MutableState<Boolean>,
    private val isPullRefreshActive: MutableState<Boolean>,
) {

    /**
     * Declared on BoxScope, so it can only be called inside a Box. Only the top inset from
     * paddingValues is applied, and the bottom padding is fixed at zero whatever paddingValues
     * holds.
     */
    @Composable
    fun BoxScope.PullToRefreshContent() {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    top = paddingValues.calculateTopPadding(),
                    bottom = 0.dp,
                ),
            state = listState,
            content = buildItems(),
        )
    }

    /**
     * Returns the LazyColumn content lambda with exactly two items in fixed order, header first
     * and body second. New builder instances are created each time the lambda runs, but they read
     * the same state holders.
     */
    private fun buildItems(): LazyListScope.() -> Unit = {
        item {
            with(CompactListItemContent(viewModel, isLoaderVisible, appBarState, appBarDimens)) {
                ItemContent()
            }
        }
        item {
            with(
                LazyListContent(
                    isLoaderVisible,
                    isRefreshing,
                    scrollContentState,
                    viewModel,
                    scope,
                    pullToRefreshState,
                    isPullRefreshActive,
                    itemsState,
                )
            ) {
                ListContent()
            }
        }
    }
}
