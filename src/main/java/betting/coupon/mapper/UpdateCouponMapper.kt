/*
 * Converts the value part of an update-coupon response into a CouponModel for the domain layer.
 * Events go through BetZipMapper with the caller's decimal flag, and bet systems go through the
 * injected BetSystemModelMapper. Promo codes go through PromoCodeMapper, which fills their coupon
 * conditions from each code's condition list. Many nullable fields get defaults here, so the model
 * gets empty lists or text instead of null for those fields. The remaining fields are copied as
 * they are.
 */
package betting.coupon.mapper

import betting.coupon.model.CouponModel
import betting.system.BetSystemModelMapper
import betting.zip.BetZipMapper
import org.melvorix.betting.core.coupon.models.CoefTypeModel
import org.melvorix.data.betting.models.responses.UpdateCouponResponse

/**
 * The nested mappers are injected, so every list element is mapped by the same shared instances on
 * each call. The class holds no other state.
 */
class UpdateCouponMapper(
    private val betSystemModelMapper: BetSystemModelMapper,
    private val promoCodeMapper: PromoCodeMapper
) {

    /**
     * betTypeIsDecimal is used only for events, where it is passed to BetZipMapper for each bet
     * zip. Null lists become empty lists and null strings become empty. A null maxPayout,
     * promoCodeCount, minCoef or maxCoef becomes zero, a null isUpdated becomes false, and a null
     * coefType falls back to the POSSIBLE_PAYOUT value. For example, a response with events null
     * and promoCodeCount null gives an empty events list and a promoCodeCount of 0.
     */
    fun map(updateCouponResponse: UpdateCouponResponse.Value, betTypeIsDecimal: Boolean): CouponModel =
        CouponModel(
            betType = updateCouponResponse.betType,
            checkCoefType = updateCouponResponse.checkCoefType,
            couponType = updateCouponResponse.couponType,
            expressNumber = updateCouponResponse.expressNumber,
            events = updateCouponResponse.events
                ?.map { betZip -> BetZipMapper.map(betZip, betTypeIsDecimal) }
                ?: emptyList(),
            minBetCount = updateCouponResponse.minBetCount,
            maxBetCount = updateCouponResponse.maxBetCount,
            coefficients = updateCouponResponse.coefficients ?: emptyList(),
            couponCode = updateCouponResponse.couponCode ?: "",
            isLive = updateCouponResponse.isLive,
            bonusId = updateCouponResponse.bonusId,
            bonusType = updateCouponResponse.bonusType,
            bonusSum = updateCouponResponse.bonusSum,
            bonusText = updateCouponResponse.bonusText ?: "",
            viewType = updateCouponResponse.viewType,
            partnerId = updateCouponResponse.partnerId,
            countryId = updateCouponResponse.countryId,
            languageId = updateCouponResponse.languageId,
            isAdvanceAllowed = updateCouponResponse.isAdvanceAllowed,
            isAccepted = updateCouponResponse.isAccepted,
            antiExpressText = updateCouponResponse.antiExpressText ?: "",
            hasChanges = updateCouponResponse.hasChanges,
            maxGroupSize = updateCouponResponse.maxGroupSize,
            isMultiBet = updateCouponResponse.isMultiBet,
            multiBetGroup = updateCouponResponse.multiBetGroup,
            multiBetText = updateCouponResponse.multiBetText ?: "",
            eventGroups = updateCouponResponse.eventGroups ?: emptyList(),
            minBet = updateCouponResponse.minBet,
            maxBet = updateCouponResponse.maxBet,
            betSystems = updateCouponResponse.betSystems
                ?.map { betSystemModelMapper.map(it) }
                ?: emptyList(),
            isLineAllowed = updateCouponResponse.isLineAllowed,
            isLiveAllowed = updateCouponResponse.isLiveAllowed,
            sum = updateCouponResponse.sum,
            sumText = updateCouponResponse.sumText,
            coef = updateCouponResponse.coef,
            isPromo = updateCouponResponse.isPromo,
            promoText = updateCouponResponse.promoText ?: "",
            promoIds = updateCouponResponse.promoIds ?: emptyList(),
            maxPayout = updateCouponResponse.maxPayout?.toDouble() ?: 0.0,
            promoCodes = updateCouponResponse.promoCodes
                ?.map { promoCodeMapper.map(it) }
                ?: emptyList(),
            promoCodeCount = updateCouponResponse.promoCodeCount ?: 0,
            minCoef = updateCouponResponse.minCoef ?: 0.0,
            maxCoef = updateCouponResponse.maxCoef ?: 0.0,
            coefText = updateCouponResponse.coefText ?: "",
            isUpdated = updateCouponResponse.isUpdated ?: false,
            coefType = updateCouponResponse.coefType ?: CoefTypeModel.POSSIBLE_PAYOUT.value
        )
}
