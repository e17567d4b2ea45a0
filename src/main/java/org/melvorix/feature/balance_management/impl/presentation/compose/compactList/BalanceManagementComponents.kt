/*
 * Draws the parts of the account screen: the balance header, the history title bar that a tap
 * expands or collapses, a spinner, the history rows and the list of actions under them. Each
 * composable takes its data and callbacks as parameters and sends taps back through those
 * callbacks. The only state kept here is the title bar's expanded flag, held with
 * rememberSaveable. History rows are picked by the kind of item: day separators, moves with signed
 * amounts, and fixed messages for an empty history, bonus and archive error. The shared
 * HistoryText gives the small text rows one style.
 */
package org.melvorix.feature.balance_management.impl.presentation.compose.compactList

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import history.BonusHistoryItem
import history.DateSeparatorItem
import history.EmptyHistoryItem
import history.ErrorItem
import history.HistoryListItem
import history.LoadingItem
import history.Transaction
import model.BalanceManagementListItemUiModel
import org.example.client.R
import states.BalanceManagementScrollContentState
import theme.AppTheme
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The balance in force: its name [title], its amount [value] and the account [subtitle]; a tap calls [onClick], a tap on the
 * account's number [onSubtitleClick].
 */
@Composable
internal fun BalanceComponent(modifier: Modifier, title: String, value: String, subtitle: String, onClick: () -> Unit, onSubtitleClick: () -> Unit) {
    // clickable comes before padding in the chain, so the 8 dp vertical padding is part of the tap
    // area.
    Column(modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp)) {
        Text(title, color = AppTheme.colors.textPrimary, style = AppTheme.typography.bodyMedium)
        Text(value, color = AppTheme.colors.textPrimary, style = AppTheme.typography.scoreStyle)
        // The subtitle has its own clickable, which takes the tap, so a tap on the account number
        // calls onSubtitleClick rather than onClick.
        Text(subtitle, Modifier.clickable(onClick = onSubtitleClick), color = AppTheme.colors.textPrimary, style = AppTheme.typography.bodySmall)
    }
}

/** The history's title bar; a tap expands it from [firstMax] to [lastMax] high or collapses it back. */
@Composable
internal fun AppBarComponent(modifier: Modifier, onExpand: () -> Unit, onCollapse: () -> Unit, firstMax: Dp, lastMax: Dp) {
    // Starts collapsed. rememberSaveable keeps the flag across configuration changes and
    // saved-state restores.
    var expanded by rememberSaveable { mutableStateOf(false) }
    // The minimum height switches between firstMax and lastMax. animateContentSize, placed after
    // heightIn, animates the jump (for example 48 dp to 96 dp with the fragment's dimensions).
    Row(
        modifier
            .heightIn(min = if (expanded) lastMax else firstMax)
            .animateContentSize()
            .clickable {
                // The flag is flipped before the callback is chosen, so a tap on a collapsed bar
                // sets it to true and calls onExpand.
                expanded = !expanded
                if (expanded) onExpand() else onCollapse()
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(stringResource(R.string.balance_management_history), color = AppTheme.colors.textPrimary, style = AppTheme.typography.bodyLarge)
    }
}

/** The spinner shown while the balance or its history loads. */
@Composable
internal fun LoadingComponent() {
    Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Center) {
        CircularProgressIndicator()
    }
}

/**
 * The history rows of [state]. Once loaded it calls [onRefresh] with whether the error view is to
 * be shown; a move calls [onItemClick], the archive's error row [onActionClick].
 */
@Composable
internal fun ScrollContentComponent(
    modifier: Modifier,
    state: BalanceManagementScrollContentState,
    onItemClick: (HistoryListItem) -> Unit,
    onRefresh: (Boolean) -> Unit,
    onActionClick: (HistoryListItem) -> Unit,
) {
    // Keyed on the state value, so it runs once for each distinct state. Loading is skipped,
    // Content calls onRefresh(false) and Error calls onRefresh(true).
    LaunchedEffect(state) {
        if (state !is BalanceManagementScrollContentState.Loading) onRefresh(state is BalanceManagementScrollContentState.Error)
    }
    // Only Content has rows; Loading and Error draw an empty column here.
    val items = (state as? BalanceManagementScrollContentState.Content)?.items.orEmpty()
    // Separator dates are in seconds: item.date is multiplied by 1000 to get the milliseconds Date
    // takes, then formatted as day.month.year in the default locale.
    val dayFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    Column(modifier.fillMaxWidth()) {
        items.forEach { item ->
            when (item) {
                is DateSeparatorItem -> HistoryText(dayFormat.format(Date(item.date * 1000)), Modifier.padding(top = 12.dp))
                is Transaction -> Row(Modifier.fillMaxWidth().clickable { onItemClick(item) }.padding(vertical = 8.dp)) {
                    Text(item.type, Modifier.weight(1f), color = AppTheme.colors.textPrimary)
                    // The + flag always prints a sign, and Locale.US fixes the decimal point, so
                    // 12.5 becomes "+12.50" and -3.0 becomes "-3.00", followed by the currency
                    // symbol.
                    Text(String.format(Locale.US, "%+.2f %s", item.sum, item.currencySymbol), color = AppTheme.colors.textPrimary)
                }
                // Matches by equality against the object items. LoadingItem further down draws
                // nothing.
                EmptyHistoryItem -> HistoryText(stringResource(R.string.balance_management_empty))
                BonusHistoryItem -> HistoryText(stringResource(R.string.balance_management_bonus))
                // The whole two-line block is one tap target, and it passes the ErrorItem itself
                // to onActionClick.
                ErrorItem -> Column(Modifier.clickable { onActionClick(item) }) {
                    HistoryText(stringResource(R.string.balance_management_archive_error))
                    HistoryText(stringResource(R.string.try_again_text))
                }
                LoadingItem -> Unit
            }
        }
    }
}

/** The actions under the history ([items]); a tap calls [onClick]. */
@Composable
internal fun DetailsComponent(modifier: Modifier, items: List<BalanceManagementListItemUiModel>, onClick: (BalanceManagementListItemUiModel) -> Unit) {
    // Actions appear in the order of items, each full-width with 12 dp vertical padding inside its
    // tap area.
    Column(modifier) {
        items.forEach { item ->
            Text(
                stringResource(item.titleRes),
                Modifier.fillMaxWidth().clickable { onClick(item) }.padding(vertical = 12.dp),
                color = AppTheme.colors.textPrimary,
            )
        }
    }
}

@Composable
private fun HistoryText(text: String, modifier: Modifier = Modifier) {
    // The 4 dp vertical padding is added after the caller's modifier, so a separator gets its 12
    // dp top padding and then 4 dp more.
    Text(text, modifier.padding(vertical = 4.dp), color = AppTheme.colors.textPrimary, style = AppTheme.typography.bodySmall)
}
