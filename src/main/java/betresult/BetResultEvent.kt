package betresult

/** What a make-bet screen shows of a placed bet. */
sealed interface BetResultEvent {
    data class Success(
        val betSum: String,
        val coef: String,
        val factorId: String,
        val currencySymbol: String,
        val eventId: String,
        val isAdvance: Boolean,
        val isAdvanceTaxActual: Boolean,
        val betResultInfoMessage: String,
        val possibleWin: String,
    ) : BetResultEvent
}
