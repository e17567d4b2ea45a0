package service

import betmodels.BetResult
import org.melvorix.data.betting.models.requests.BetEventRequest
import org.melvorix.data.betting.models.requests.MakeBetRequest
import org.melvorix.data.betting.models.requests.UpdateCouponRequest
import org.melvorix.data.betting.models.responses.UpdateCouponResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** The back end's coupon service: pricing the coupon and placing it. */
interface CouponService {
    @POST("Coupon/Update")
    suspend fun updateCoupon(@Body request: UpdateCouponRequest): UpdateCouponResponse

    @POST("Coupon/MakeBet")
    suspend fun makeBet(@Header("Authorization") token: String, @Body request: MakeBetRequest): BetResult.Success

    @POST("Coupon/Advance")
    suspend fun getAdvance(@Header("Authorization") token: String, @Body request: AdvanceRequest): AdvanceResponse
}

/** Asks what advance the back end would lend for a bet on [events] paid from [balanceId] ([primaryBalanceId]: the user's primary account). */
class AdvanceRequest(val balanceId: Long, val primaryBalanceId: Long, val events: List<BetEventRequest>)

/** The advance the back end would lend ([advanceSum], 0.0: none). */
class AdvanceResponse(val advanceSum: Double = 0.0)
