package models

/** The loaded id list of the bet slip: none yet, being loaded, or its [Values]. */
sealed interface BetSlipState {
    data object Empty : BetSlipState

    data object Loading : BetSlipState

    data class Values(val values: List<Long>) : BetSlipState
}
