/*
 * Stores the currency value in the event repository, using fallbackValue when value is exactly
 * 0.0. For example, value 0.0 with fallback 1.0 stores 1.0.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponEventRepository
import currency.CurrencyModel

class SetCouponCurrencyUseCase(
    private val couponRepository: CouponEventRepository,
) {
    operator fun invoke(currencyModel: CurrencyModel) {
        val value = if (currencyModel.value == 0.0) currencyModel.fallbackValue else currencyModel.value
        couponRepository.setCurrencyValue(value)
    }
}
