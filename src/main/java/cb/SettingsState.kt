package cb

import C01.TabsStyle
import Ua.DeleteOrderUseCase
import collections.EventList
import com.melvorix.settings.impl.presentation.compose.common.NavigationBarUiModel

/** What the settings tabs screen shows: its bar, the account widget, the tabs' style and the tabs with their rows. */
data class CancelAutoBetUseCase(
    val navigationBar: NavigationBarUiModel,
    val accountWidget: AccountWidgetUiModel,
    val tabsStyle: TabsStyle,
    val tabs: List<SettingsTabUiModel>,
)

/** One tab of the settings: its [id], [title] and rows. */
data class SettingsTabUiModel(val id: Int, val title: String, val items: EventList<DeleteOrderUseCase>)

/** The account widget above the tabs: the currencies the user may choose from and the balance type shown. */
data class AccountWidgetUiModel(
    val isVisible: Boolean,
    val availableCurrencies: List<String>,
    val selectedCurrency: String,
    val showBalanceType: Boolean,
    val balanceType: String,
)
