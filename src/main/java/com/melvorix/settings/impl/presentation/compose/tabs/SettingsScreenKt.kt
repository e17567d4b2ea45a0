/*
 * Builds the settings screen as a column: a navigation bar, an optional account widget, a
 * view-based tab strip and a horizontal pager with one page per tab. Both the tab strip and the
 * pager are driven by the same pager state, so tapping a tab animates the pager and swiping the
 * pager moves the tab selection. Each page renders its tab's item list through
 * SettingsAccountContent, which picks a composable by each item's runtime type. All clicks are
 * reported upward as SettingsAction values through the onAction callback.
 */
package com.melvorix.settings.impl.presentation.compose.tabs

import C01.TabModel

import collections.EventList

import Na.ItemSettingsTabsBinding

import Ua.DeleteAccountUiModel
import Ua.DeleteOrderUseCase
import Ua.LogOutUiModel
import Ua.SettingsAlertUiModel

import Wa.SettingsUserCellUiModel

import Xa.AppVersionTabsUiModel
import Xa.SimpleCellTabsUiModel
import Xa.ToggleTabsUiModel
import Xa.WithStateStatusTabsUiModel
import Xa.WithSubTitleTabsUiModel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding

import cb.CancelAutoBetUseCase
import cb.SettingsAction

import com.melvorix.settings.impl.presentation.compose.common.NavigationBarWidgetCompose

import kotlinx.coroutines.launch

import dimens.AppDimens
import dimens.spacing

import theme.AppTheme

@Composable
fun SettingsScreen(
    state: State<CancelAutoBetUseCase>,
    onAction: (SettingsAction) -> Unit
) {
    // Remembered without keys, so this holds the onAction from the first composition. The pager
    // pages receive this captured lambda, while the navigation bar and account widget receive the
    // current onAction.
    val onActionState = remember { onAction }

    // Tab models are rebuilt whenever the tabs list changes. The third TabModel argument is always 0.
    val tabs = remember(state.value.tabs) {
        state.value.tabs.map { settingsAccountItem ->
            TabModel(
                settingsAccountItem.id,
                settingsAccountItem.title,
                0
            )
        }
    }
    // Page count is re-read from the current tabs list, which the remembered tab models follow.
    val pagerState = rememberPagerState(pageCount = { state.value.tabs.size })
    // A one-slot holder for the tab list last pushed into the view. It survives recomposition, and
    // writing to it does not cause a recomposition. The update block compares it by identity, so a
    // freshly rebuilt `tabs` list forces a full reconfigure, while the same remembered instance
    // does not.
    val appliedTabs = remember { arrayOfNulls<List<TabModel>>(1) }
    val coroutineScope = rememberCoroutineScope()

    Column {
        NavigationBarWidgetCompose(
            uiModel = state.value.navigationBar,
            onFirstItemClick = {
                onAction(SettingsAction.Click.NavigationBarFirstItem)
            },
            onSecondItemClick = {
                onAction(SettingsAction.Click.NavigationBarSecondItem)
            }
        )
        // The account widget is composed only while its model is visible; otherwise the tab strip
        // sits directly under the navigation bar.
        if (state.value.accountWidget.isVisible) {
            AccountTabWidget(
                availableCurrencies = state.value.accountWidget.availableCurrencies,
                selectedCurrency = state.value.accountWidget.selectedCurrency,
                onAction = onAction,
                showBalanceType = state.value.accountWidget.showBalanceType,
                balanceType = state.value.accountWidget.balanceType
            )
        }
        // The binding is inflated once, and the trailing block is the update step. That block
        // reads pagerState.currentPage, so a page change re-runs it and keeps the tab strip in
        // step with swipes.
        AndroidViewBinding(ItemSettingsTabsBinding::inflate, modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.backgroundContent)) {
            // The tabs view is only reconfigured when the style or tabs change or nothing is selected yet
            if (tabsView.currentTabsStyle != state.value.tabsStyle || tabsView.selectedTabModel == null || appliedTabs[0] !== tabs) {
                // The new list is recorded first so that the next update pass sees an identity
                // match and takes the cheaper branch.
                appliedTabs[0] = tabs
                tabsView.setTabsStyle(state.value.tabsStyle)
                tabsView.setTabs(
                    tabs
                )
                // After the tabs are replaced, the selection is set from the pager so both widgets
                // show the same index.
                tabsView.setSelectedTab(
                    pagerState.currentPage
                )
                // A tab tap only scrolls the pager. The tab strip's own selection is then
                // confirmed by the next update pass as currentPage changes.
                tabsView.setOnTabSelectedListener { position ->
                    coroutineScope.launch {
                        pagerState.animateScrollToPage(position)
                    }
                }
            } else if (tabsView.selectedTabModel != tabs.getOrNull(pagerState.currentPage)) {
                // Reached when only the page moved. TabModel values are compared with equals, and
                // an out-of-range page gives null, which also triggers a re-select.
                tabsView.setSelectedTab(
                    pagerState.currentPage
                )
            }
        }
        // A 1dp separator line between the tab strip and the pages.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(AppDimens.Default_1dp)
                .background(AppTheme.colors.separator60)
        )
        HorizontalPager(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxSize(), state = pagerState
        ) { page ->
            SettingsAccountContent(
                items = state.value.tabs[page].items,
                onActionState
            )
        }
    }
}
/**
 * Renders one tab's items as a padded vertical list, dispatching each item to its row composable
 * by type.
 */
@Composable
internal fun SettingsAccountContent(
    items: EventList<DeleteOrderUseCase>,
    onItemClick: (SettingsAction) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxSize()
            .background(AppTheme.colors.background)
    ) {
        LazyColumn(
            contentPadding = PaddingValues(
                start = spacing().large,
                end = spacing().large,
                top = AppDimens.Default_12dp,
                bottom = AppDimens.contentBottomPadding
            ),
        ) {
            // Items are not given keys, so rows are tracked by position. The index is ignored.
            itemsIndexed(
                items = items
            ) { _, item ->
                when (item) {
                    is SettingsUserCellUiModel -> {
                        SettingsUserCellItem(userModel = item.userModel)
                    }

                    is SettingsAlertUiModel -> {
                        SettingsAlertTabsItem(
                            onItemClick = onItemClick,
                            alertModel = item
                        )
                    }

                    is SimpleCellTabsUiModel -> {
                        SettingsSimpleCellTabsItem(
                            onAction = onItemClick,
                            item = item
                        )
                    }

                    is ToggleTabsUiModel -> {
                        SettingsToggleTabsUIModel(onAction = onItemClick, item = item)
                    }

                    is WithStateStatusTabsUiModel -> {
                        SettingsWithStateStatusTabsItem(onItemClick, item)
                    }

                    is WithSubTitleTabsUiModel -> {
                        SettingsWithSubTitleTabsItem(onAction = onItemClick, item = item)
                    }

                    is AppVersionTabsUiModel -> {
                        SettingsAppVersionItem(
                            onAction = onItemClick,
                            tabsItem = item
                        )
                    }

                    is DeleteAccountUiModel -> {
                        // This row receives no action callback of its own; its click is translated
                        // here into the fixed DeleteAccount action.
                        DeleteAccountTabsItem(onClick = {
                            onItemClick(SettingsAction.Click.DeleteAccount)
                        })
                    }

                    is LogOutUiModel -> {
                        LogOutItem(onAction = onItemClick, item = item)
                    }

                    else -> {
                        // Items of any other type render nothing but still take a slot in the
                        // list.
                        Unit
                    }
                }
            }
        }
    }
}
