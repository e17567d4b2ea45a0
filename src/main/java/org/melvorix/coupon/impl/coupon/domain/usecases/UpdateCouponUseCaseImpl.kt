package org.melvorix.coupon.impl.coupon.domain.usecases

import betting.coupon.mapper.PromoCodeMapper
import betting.coupon.mapper.UpdateCouponMapper
import betting.coupon.model.CouponModel
import betting.system.BetSystemModelMapper
import couponrepositories.CouponEventRepository
import org.melvorix.betting.core.zip.domain.model.CouponTypeModel
import org.melvorix.betting.core.zip.model.bet.BetInfo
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

    suspend operator fun invoke(): CouponModel =
        price(couponRepository.getCouponType(), couponRepository.getEvents()).also {
            couponRepository.saveCoupon(it)
            couponRepository.setUpdatedTime(System.currentTimeMillis())
        }

    /** Has the back end price [events] as a coupon of [type], and returns it without keeping it. */
    suspend fun price(type: CouponTypeModel, events: List<BetInfo>): CouponModel {
        val response = couponService.updateCoupon(UpdateCouponRequest(type.id, events.map(::BetEventRequest)))
        val value = response.value ?: throw IllegalStateException(response.error ?: "The coupon was not priced")
        return mapper.map(value, betTypeIsDecimal = true)
    }
}
