package bb1

import com.melvorix.onexcore.data.errors.ErrorsCode
import com.melvorix.onexcore.data.model.ServerException
import fb1.TvBetJackpotInfo
import fb1.TvBetJackpotWin
import jackpotwins.JackpotWinsResponse

/** The jackpot of this answer, or the back end's error as a [ServerException]. */
fun JackpotWinsResponse.map(): TvBetJackpotInfo {
    val jackpot = value
    if (!success || jackpot == null) throw ServerException(error.orEmpty(), ErrorsCode.BadRequest)
    return TvBetJackpotInfo(
        amount = jackpot.amount ?: 0.0,
        currency = jackpot.currency.orEmpty(),
        wins = jackpot.wins.orEmpty().map { TvBetJackpotWin(it.date ?: 0L, it.amount ?: 0.0) },
    )
}
