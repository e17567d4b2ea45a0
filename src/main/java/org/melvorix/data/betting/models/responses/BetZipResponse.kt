package org.melvorix.data.betting.models.responses

/** An outcome of the priced coupon, as the back end sends it. */
class BetZipResponse(
    val gameId: Long,
    val sportId: Long,
    val groupId: Long,
    val type: Long,
    val param: Double,
    val coef: Double,
    val name: String?,
    val blocked: Boolean,
    val changed: Boolean,
)

/** A system of the coupon: how many events each bet combines and how many bets it makes. */
class BetSystemResponse(val dimension: Int, val betsCount: Int)
