/*
 * Computes the tax for a coupon stake by combining the sum, a tax coefficient, the currency, a tax
 * mode and the current country id, then handing them to getTaxUseCase. calculateCoef returns 0.0
 * for the listed coupon types. For other types it passes autoCoef, or the coupon's own coefficient
 * when autoCoef is null, through calculateCoefForTaxUseCase.
 */
package org.melvorix.coupon.impl.make_bet.domain.scenario

import geo.GetCurrentCountryIdUseCase
import org.melvorix.betting.core.coupon.models.CoefTypeModel
import org.melvorix.betting.core.tax.domain.models.GetTaxModel
import org.melvorix.betting.core.tax.domain.models.TaxMode
import org.melvorix.betting.core.tax.domain.usecase.GetTaxUseCase
import org.melvorix.betting.core.zip.domain.model.CouponTypeModel
import org.melvorix.coupon.impl.coupon.domain.usecases.CalculateCoefForTaxUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.GetCouponCoefUseCase

class GetTaxModelScenario(
    private val getTaxUseCase: GetTaxUseCase,
    private val calculateCoefForTaxUseCase: CalculateCoefForTaxUseCase,
    private val getCouponCoefUseCase: GetCouponCoefUseCase,
    private val getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase,
) {
    // Multi-event coupon types are taxed without a coefficient
    suspend fun calculateCoef(autoCoef: Double?, couponTypeModel: CouponTypeModel): Double =
        when (couponTypeModel) {
            CouponTypeModel.CEPOCHKA,
            CouponTypeModel.MULTI_BET,
            CouponTypeModel.LUCKY,
            CouponTypeModel.PATENT,
            CouponTypeModel.MULTI_SINGLE,
            CouponTypeModel.CONDITION_BET -> 0.0
            else -> calculateCoefForTaxUseCase(autoCoef ?: getCouponCoefUseCase())
        }

    /**
     * The country id is requested anew on each call.
     */
    suspend operator fun invoke(
        currentValue: Double,
        couponTypeModel: CouponTypeModel,
        currencyId: Long,
        autoCoef: Double?,
        coefTypeModel: CoefTypeModel
    ): GetTaxModel = getTaxUseCase(
        sum = currentValue,
        coef = calculateCoef(autoCoef, couponTypeModel),
        currencyId = currencyId,
        taxMode = when (couponTypeModel) {
            // MULTI_BET also gets a 0.0 coefficient above, but its mode can still follow
            // coefTypeModel. If a coefTypeModel value matches no TaxMode.mode, DEFAULT is used.
            CouponTypeModel.SYSTEM, CouponTypeModel.MULTI_BET ->
                TaxMode.entries.firstOrNull { taxMode ->
                    taxMode.mode == coefTypeModel.value
                } ?: TaxMode.DEFAULT
            else -> TaxMode.DEFAULT
        },
        countryId = getCurrentCountryIdUseCase()
    )
}
