package org.melvorix.betting.core.make_bet.domain.usecases

import betmodels.BetResult
import com.google.gson.JsonParser
import com.melvorix.onexuser.domain.managers.TokenRefresher
import makebet.MakeBetException
import org.melvorix.data.betting.models.requests.MakeBetRequest
import retrofit2.HttpException
import service.CouponService

/**
 * Places a bet with the signed-in user's token. A bet that the back end refuses fails with
 * [MakeBetException] carrying the back end's message.
 */
class MakeSimpleBetUseCase(
    private val couponService: CouponService,
    private val tokenRefresher: TokenRefresher,
) {
    suspend operator fun invoke(betData: MakeBetRequest): BetResult =
        tokenRefresher.runWithToken { token: String ->
            try {
                couponService.makeBet(token, betData)
            } catch (error: HttpException) {
                if (error.code() != HTTP_BAD_REQUEST) throw error
                throw MakeBetException(refusal(error))
            }
        }

    private fun refusal(error: HttpException): String {
        val body = error.response()?.errorBody()?.string().orEmpty()
        return runCatching { JsonParser.parseString(body).asJsonObject["error"].asString }.getOrNull()
            ?: error.message()
    }

    private companion object {
        const val HTTP_BAD_REQUEST = 400
    }
}
