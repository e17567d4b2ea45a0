package couponmapping

import eventmodels.BetEvent
import org.melvorix.betting.core.zip.model.bet.BetInfo

/** The coupon's entry for this event's bet; one that may not join an express ([expressEnabled] false) is marked so. */
fun BetEvent.toCouponEntry(expressEnabled: Boolean): BetInfo = BetInfo(
    gameId = gameId,
    groupId = groupId,
    betId = typeId,
    param = param,
    betCoef = coef,
    groupName = "$teamOne - $teamTwo",
    betName = betName,
    bannedExpress = !expressEnabled,
)
