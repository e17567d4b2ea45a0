/*
 * Copies the matching BetInfo fields into a BetInfoModel and fills every other constructor
 * argument with a zero, an empty string or an empty list.
 */
package betting.mapper

import betmodel.BetInfoModel
import org.melvorix.betting.core.zip.model.bet.BetInfo

fun BetInfo.toBetModel(): BetInfoModel {
    // The name becomes "group: bet" only when both parts are non-empty; otherwise it is an empty
    // string.
    return BetInfoModel(
        gameId,
        0,
        groupId,
        betId,
        0,
        0.0,
        0,
        relation,
        param,
        playerId,
        if (groupName.isNotEmpty() && betName.isNotEmpty()) "$groupName: $betName" else "",
        0L,
        blocked,
        "",
        bannedExpress,
        isTracked,
        betCoef,
        betCoefV,
        "",
        emptyList(),
        0.0,
        0.0,
        0
    )
}
