package eventmodels

/**
 * One event of a day express: the game ([gameId], of sport [sportId], its teams), the bet chosen on
 * it (group [groupId], type [typeId] with [param], at [coef] named [betName]) and [extraInfo], the
 * line the list shows under it. Type 707 marks a bet on the express as a whole.
 */
data class BetEvent(
    val gameId: Long,
    val sportId: Long,
    val groupId: Long,
    val typeId: Long,
    val param: Double,
    val coef: Double,
    val teamOne: String,
    val teamTwo: String,
    val betName: String,
    val extraInfo: String,
)
