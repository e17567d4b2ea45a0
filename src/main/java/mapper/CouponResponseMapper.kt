package mapper

import betinfo.BetSystemInfoModel
import betsystem.BetSystemModel
import remote.EditCouponResponse

/** Turns the back end's answer for edited bets into the bets' systems, in the answer's order. */
object CouponResponseMapper {
    /** The systems of the bet [betId]. */
    class Bet(val betId: Long, val systems: List<BetSystemInfoModel>)

    class Result(val bets: List<Bet>)

    fun map(response: EditCouponResponse): Result = Result(
        response.bets.orEmpty().map { bet ->
            Bet(bet.betId, bet.systems.orEmpty().map { BetSystemInfoModel(BetSystemModel(it.dimension, it.betsCount), it.coef) })
        }
    )
}
