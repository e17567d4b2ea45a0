package states

import androidx.compose.ui.unit.Dp
import history.HistoryListItem
import org.melvorix.uikit.components.lottie_empty.DsLottieEmptyConfig

/** The balance header of the account screen. */
sealed interface BalanceManagementAppBarUiState {
    /** The balance is being read. */
    data object Loading : BalanceManagementAppBarUiState

    /** The balance [title] (its name), its [value] with the currency and the account number [subtitle]. */
    data class Content(val title: String, val value: String, val subtitle: String) : BalanceManagementAppBarUiState
}

/** The largest heights of the app bar's first and last rows, measured by the screen. */
data class AppBarDimens(val firstMax: Dp, val lastMax: Dp)

/** The history list of the account screen. */
sealed interface BalanceManagementScrollContentState {
    /** The first page is being loaded. */
    data object Loading : BalanceManagementScrollContentState

    /** The rows loaded so far. */
    data class Content(val items: List<HistoryListItem>) : BalanceManagementScrollContentState

    /** The history could not be loaded; [config] is the error view with its countdown to a retry. */
    data class Error(val config: DsLottieEmptyConfig) : BalanceManagementScrollContentState
}
