/*
 * Immutable state holding the edited default bet sum and whether its toggle is enabled.
 */
package presentation.bet

data class SettingsMakeBetDefaultBetSumStateModel(
    val editedSum: Double,
    val isDefaultBetToggleEnabled: Boolean
)
