package states

import moneyui.MoneyUiModel
import org.melvorix.balance.model.BalanceModel
import spannable.Spannable

/** The balance block of a make-bet screen. */
sealed interface BalanceState {
    data object Loading : BalanceState
    data object Error : BalanceState

    /** The [balance] shown as [money]; [canChangeBalance] when the user has another account to switch to. */
    data class Success(val money: MoneyUiModel, val canChangeBalance: Boolean, val balance: BalanceModel) : BalanceState
}

/** The possible win line. */
sealed interface PossibleWinContent {
    data object Hidden : PossibleWinContent
    data class Shown(val text: Spannable) : PossibleWinContent
}

/** Progress over a make-bet screen while a bet is placed. */
sealed interface ScreenEvent {
    data object ShowProgress : ScreenEvent
    data object HideProgress : ScreenEvent
}

/** The tax and hyper bonus block. */
sealed interface TaxContentState {
    data object Loading : TaxContentState
    data object Hidden : TaxContentState
    data object Shown : TaxContentState

    /** The [amount] the tax or bonus adds or takes, with its [description]. */
    data class Content(val amount: Spannable, val description: String) : TaxContentState
}

/** The stake field as shown: the [sum] text, its [limits] line and what can be pressed. */
data class StepInputState(
    val sum: String,
    val limits: String,
    val isInputFromKeyboard: Boolean,
    val isMinusEnabled: Boolean,
    val isPlusEnabled: Boolean,
    val isAutoMaxVisible: Boolean,
    val isAutoMaxChecked: Boolean,
    val isEnabled: Boolean,
)
