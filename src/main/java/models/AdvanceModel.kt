package models

/** The advance a user may bet with: its [sum] and whether the back end offers it ([isAvailable]). */
data class AdvanceModel(val sum: Double, val isAvailable: Boolean) {
    companion object {
        /** No advance asked for yet. */
        fun default() = AdvanceModel(0.0, false)
    }
}
