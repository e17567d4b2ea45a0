package com.melvorix.settings.impl.presentation.compose.tabs

import Ua.LogOutUiModel
import Ua.SettingsAlertUiModel
import Wa.SettingsUserCellUiModel
import Xa.AppVersionTabsUiModel
import Xa.SimpleCellTabsUiModel
import Xa.ToggleTabsUiModel
import Xa.WithStateStatusTabsUiModel
import Xa.WithSubTitleTabsUiModel
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cb.SettingsAction
import org.example.client.R
import theme.AppTheme

/** A settings row: its content laid in a line on the content background; [onClick] when tappable. */
@Composable
private fun SettingsRow(onClick: (() -> Unit)?, content: @Composable RowScope.() -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp).background(AppTheme.colors.backgroundContent)
            .let { if (onClick != null) it.clickable(onClick = onClick) else it }.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) { content() }
}

/** The row with the user's name and id. */
@Composable
internal fun SettingsUserCellItem(userModel: SettingsUserCellUiModel.UserModel) {
    SettingsRow(null) {
        Column {
            Text(userModel.name, color = AppTheme.colors.textPrimary)
            Text(userModel.subtitle, color = AppTheme.colors.secondary)
        }
    }
}

/** A notice; tapping it sends its row's id. */
@Composable
internal fun SettingsAlertTabsItem(onItemClick: (SettingsAction) -> Unit, alertModel: SettingsAlertUiModel) {
    SettingsRow({ onItemClick(SettingsAction.Click.Item(alertModel.id)) }) {
        Column {
            Text(alertModel.title, color = AppTheme.colors.error)
            Text(alertModel.message, color = AppTheme.colors.textPrimary)
        }
    }
}

/** A plain row; tapping it sends its id. */
@Composable
internal fun SettingsSimpleCellTabsItem(onAction: (SettingsAction) -> Unit, item: SimpleCellTabsUiModel) {
    SettingsRow({ onAction(SettingsAction.Click.Item(item.id)) }) { Text(item.title, color = AppTheme.colors.textPrimary) }
}

/** A row with a switch; turning it sends the new state. */
@Composable
internal fun SettingsToggleTabsUIModel(onAction: (SettingsAction) -> Unit, item: ToggleTabsUiModel) {
    SettingsRow({ onAction(SettingsAction.Toggle(item.id, !item.checked)) }) {
        Text(item.title, Modifier.weight(1f), color = AppTheme.colors.textPrimary)
        Switch(checked = item.checked, onCheckedChange = { onAction(SettingsAction.Toggle(item.id, it)) })
    }
}

/** A row with a status at its end; tapping it sends its id. */
@Composable
internal fun SettingsWithStateStatusTabsItem(onItemClick: (SettingsAction) -> Unit, item: WithStateStatusTabsUiModel) {
    SettingsRow({ onItemClick(SettingsAction.Click.Item(item.id)) }) {
        Text(item.title, Modifier.weight(1f), color = AppTheme.colors.textPrimary)
        Text(item.status, color = if (item.isPositive) AppTheme.colors.primary else AppTheme.colors.error)
    }
}

/** A row with a line under its title; tapping it sends its id. */
@Composable
internal fun SettingsWithSubTitleTabsItem(onAction: (SettingsAction) -> Unit, item: WithSubTitleTabsUiModel) {
    SettingsRow({ onAction(SettingsAction.Click.Item(item.id)) }) {
        Column {
            Text(item.title, color = AppTheme.colors.textPrimary)
            Text(item.subtitle, color = AppTheme.colors.secondary)
        }
    }
}

/** The row with the app's version; [onAction] is not called by it. */
@Composable
internal fun SettingsAppVersionItem(onAction: (SettingsAction) -> Unit, tabsItem: AppVersionTabsUiModel) {
    SettingsRow(null) { Text(tabsItem.version, color = AppTheme.colors.secondary) }
}

/** The row that deletes the account. */
@Composable
internal fun DeleteAccountTabsItem(onClick: () -> Unit) {
    SettingsRow(onClick) { Text(stringResource(R.string.settings_tabs_delete_account), color = AppTheme.colors.error) }
}

/** The row that logs out. */
@Composable
internal fun LogOutItem(onAction: (SettingsAction) -> Unit, item: LogOutUiModel) {
    SettingsRow({ onAction(SettingsAction.Click.LogOut) }) { Text(item.title, color = AppTheme.colors.error) }
}

/** The account widget: the currencies to choose from (the chosen one first in bold colour) and the balance type. */
@Composable
internal fun AccountTabWidget(
    availableCurrencies: List<String>,
    selectedCurrency: String,
    onAction: (SettingsAction) -> Unit,
    showBalanceType: Boolean,
    balanceType: String,
) {
    Column(Modifier.fillMaxWidth().background(AppTheme.colors.backgroundContent).padding(16.dp)) {
        Row {
            availableCurrencies.forEach { currency ->
                Text(
                    currency,
                    Modifier.clickable { onAction(SettingsAction.SelectCurrency(currency)) }.padding(end = 12.dp),
                    color = if (currency == selectedCurrency) AppTheme.colors.primary else AppTheme.colors.secondary,
                )
            }
        }
        if (showBalanceType) Text(balanceType, color = AppTheme.colors.textPrimary)
    }
}
