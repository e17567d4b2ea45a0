/*
 * Sends a toto jackpot bet to the service under a token from the token refresher, packing the
 * stake, the chosen outcomes, the jackpot, the draw and the balance into one request.
 */
package repository

import com.melvorix.onexuser.domain.managers.TokenRefresher
import models.JackpotOutcomeModel
import models.JackpotTiragModel
import models.MakeBetResult
import org.melvorix.toto_jackpot.impl.data.TotoBetRequest
import org.melvorix.toto_jackpot.impl.data.TotoJackpotService

/** Places toto jackpot bets with the signed-in user's token. */
class MakeBetRepository(private val service: TotoJackpotService, private val tokenRefresher: TokenRefresher) {
    /**
     * Only the draw's id goes into the request. The service call runs inside runWithToken, so it
     * gets the token the refresher hands the block.
     */
    suspend fun makeBet(
        sum: Double,
        chosenOutcomes: List<JackpotOutcomeModel>,
        jackpotId: Int,
        tirag: JackpotTiragModel,
        balanceId: Long,
    ): MakeBetResult = tokenRefresher.runWithToken { token: String ->
        service.makeBet(token, TotoBetRequest(balanceId, sum, jackpotId, tirag.id, chosenOutcomes))
    }
}
