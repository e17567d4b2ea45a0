/*
 * Loads a coupon for editing from the server through EditCouponApi, asking the ServiceGenerator
 * for the service on each call instead of keeping one.
 */
package org.melvorix.dravenor.edit_coupon.data.datasource

import api.EditCouponApi
import network.ServiceGenerator
import remote.EditCouponRequest
import remote.EditCouponResponse

class EditCouponRemoteDataSource(
    serviceGenerator: ServiceGenerator
) {

    private val apiProvider: () -> EditCouponApi = { serviceGenerator.getService(EditCouponApi::class) }

    suspend fun loadCoupon(token: String, request: EditCouponRequest): EditCouponResponse {
        return apiProvider().loadCoupon(token, request)
    }
}
