/*
 * Draws the header item of the compact list in three layers. A balance block appears only while
 * the app bar state is Content, an app bar is always drawn, and a loading indicator appears while
 * the shared loader flag is set. Balance clicks and expand or collapse events go to the view model
 * with a key built from the class name of the receiving item scope.
 */
package org.melvorix.feature.balance_management.impl.presentation.compose.compactList

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import dimens.spacing
import org.melvorix.feature.balance_management.impl.presentation.BalanceManagementViewModel
import states.AppBarDimens
import states.BalanceManagementAppBarUiState
import theme.AppTheme

internal class CompactListItemContent(
    private val viewModel: BalanceManagementViewModel,
    private val isLoaderVisible: MutableState<Boolean>,
    private val appBarState: State<BalanceManagementAppBarUiState>,
    private val appBarDimens: State<AppBarDimens>
) {

    /**
     * Reads appBarState, appBarDimens and isLoaderVisible by value, so a change to any of them
     * recomposes this item.
     */
    @Composable
    fun LazyItemScope.ItemContent() {
        // Any state other than Content skips only the balance block; the app bar and loader checks
        // below still run.
        when (val state = appBarState.value) {
            is BalanceManagementAppBarUiState.Content -> {
                // Inside onClick, this is the LazyItemScope receiver, so the key comes from that
                // scope's class. The subtitle click goes to the view model directly, with no key.
                BalanceComponent(
                    modifier = Modifier
                        .background(
                            color = AppTheme.colors.backgroundContent,
                        )
                        .padding(
                            start = spacing().balanceHorizontal,
                            end = spacing().balanceHorizontal,
                        ),
                    title = state.title,
                    value = state.value,
                    subtitle = state.subtitle,
                    onClick = { onItemClicked(viewModel, this) },
                    onSubtitleClick = viewModel::onAccountNumberClick,
                )
            }

            else -> Unit
        }

        // firstMax and lastMax are read from appBarDimens on each recomposition. Expand and
        // collapse report the same key and differ only in the isExpanded flag.
        AppBarComponent(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.backgroundContent)
                .padding(
                    start = spacing().contentHorizontal,
                    end = spacing().contentHorizontal,
                ),
            onExpand = {
                onItemExpanded(
                    viewModel,
                    this
                )
            },
            onCollapse = {
                onItemCollapsed(
                    viewModel,
                    this
                )
            },
            firstMax = appBarDimens.value.firstMax,
            lastMax = appBarDimens.value.lastMax
        )

        if (isLoaderVisible.value) {
            LoadingComponent()
        }
    }


    /**
     * The key is the simple name of the argument's runtime class, not anything about the instance,
     * so every argument of the same class yields the same key.
     */
    private fun onItemClicked(
        viewModel: BalanceManagementViewModel,
        itemScope: Any
    ) {
        viewModel.onBalanceClick(itemScope::class.java.simpleName)
    }

    /**
     * Reports isExpanded = true under the same class-name key used for balance clicks.
     */
    private fun onItemExpanded(
        viewModel: BalanceManagementViewModel,
        itemScope: Any
    ) {
        viewModel.onExpandStateChanged(
            key = itemScope::class.java.simpleName,
            isExpanded = true
        )
    }

    /**
     * Mirrors onItemExpanded but reports isExpanded = false.
     */
    private fun onItemCollapsed(
        viewModel: BalanceManagementViewModel,
        itemScope: Any
    ) {
        viewModel.onExpandStateChanged(
            key = itemScope::class.java.simpleName,
            isExpanded = false
        )
    }
}
