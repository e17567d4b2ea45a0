package service

import betmodels.BetResult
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
    suspend fun makeBet(@Header("Authorization") token: String, @Body request: MakeBetRequest): BetResult
}
