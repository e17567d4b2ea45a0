package betoptions

/** One quick-bet button: its [text] and the stake [value] it places. */
data class QuickBetState(val text: String, val value: Double)

/** The quick-bet block of the single-bet screen: its three buttons and its state. */
data class BetOptionsState(
    val first: QuickBetState,
    val second: QuickBetState,
    val third: QuickBetState,
    val isExpanded: Boolean,
    val isDisabled: Boolean,
    val isError: Boolean,
    val isLoading: Boolean,
    val isContentVisible: Boolean,
)

/** The advance widget: hidden (advances off), enabled, or disabled (offline or just asked). */
sealed interface AdvanceWidgetState {
    data object Hidden : AdvanceWidgetState
    data object Enabled : AdvanceWidgetState
    data object Disabled : AdvanceWidgetState
}
