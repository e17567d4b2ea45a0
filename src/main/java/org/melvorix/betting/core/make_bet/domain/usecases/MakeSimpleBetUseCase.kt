package org.melvorix.betting.core.make_bet.domain.usecases

import network.refusal
import betmodels.BetResult
import com.google.gson.JsonParser
import com.melvorix.onexcore.data.errors.ErrorsCode
import com.melvorix.onexuser.domain.managers.TokenRefresher
import makebet.MakeBetException
import org.melvorix.data.betting.models.requests.MakeBetRequest
import retrofit2.HttpException
import service.CouponService

/**
 * Places a bet with the signed-in user's token. A bet that the back end refuses fails with
 * [MakeBetException] carrying the back end's message and code.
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
                val body = error.response()?.errorBody()?.string().orEmpty()
                throw MakeBetException(refusal(body) ?: error.message(), refusalCode(body))
            }
        }

    /** The refusal's code, where the back end sends one the app tells apart. */
    private fun refusalCode(body: String): ErrorsCode {
        val code = runCatching { JsonParser.parseString(body).asJsonObject["code"].asInt }.getOrNull()
        return ErrorsCode.values().firstOrNull { it.errorCode == code } ?: ErrorsCode.BadRequest
    }

    private companion object {
        const val HTTP_BAD_REQUEST = 400
    }
}
