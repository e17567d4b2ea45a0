package api

import remote.EditCouponRequest
import remote.EditCouponResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** The back end's coupons of placed bets, for editing them from history. */
interface EditCouponApi {
    @POST("Coupon/EditCoupon")
    suspend fun loadCoupon(@Header("Authorization") token: String, @Body request: EditCouponRequest): EditCouponResponse
}
