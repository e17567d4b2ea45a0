package org.melvorix.coupon.impl.coupon.domain.usecases

import betting.coupon.mapper.PromoCodeMapper
import betting.coupon.mapper.UpdateCouponMapper
import betting.coupon.model.CouponModel
import betting.system.BetSystemModelMapper
import couponrepositories.CouponEventRepository
import org.melvorix.data.betting.models.requests.BetEventRequest
import org.melvorix.data.betting.models.requests.UpdateCouponRequest
import service.CouponService

/**
 * Has the back end price the coupon's outcomes, keeps the priced coupon and when it was priced,
 * and returns it.
 */
class UpdateCouponUseCaseImpl(
    private val couponRepository: CouponEventRepository,
    private val couponService: CouponService,
) {
    private val mapper = UpdateCouponMapper(BetSystemModelMapper(), PromoCodeMapper())

    suspend operator fun invoke(): CouponModel {
        val request = UpdateCouponRequest(
            couponRepository.getCouponType().id,
            couponRepository.getEvents().map(::BetEventRequest),
        )
        val response = couponService.updateCoupon(request)
        val value = response.value ?: throw IllegalStateException(response.error ?: "The coupon was not priced")
        return mapper.map(value, betTypeIsDecimal = true).also {
            couponRepository.saveCoupon(it)
            couponRepository.setUpdatedTime(System.currentTimeMillis())
        }
    }
}
