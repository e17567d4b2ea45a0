package powerbetmodel

/** What the power-bet screen shows: the placed bet it raises, its coefficient and its sum. */
data class MitavanScreenModel(val betId: String, val coef: Double, val sum: Double) {
    companion object {
        /** No bet chosen yet. */
        fun empty() = MitavanScreenModel(betId = "", coef = 0.0, sum = 0.0)
    }
}
