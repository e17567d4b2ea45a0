package advance

/** The advance line of a make-bet screen: shown when an advance was granted, with its text. */
data class AdvanceUiModel(val isVisible: Boolean, val text: String)
