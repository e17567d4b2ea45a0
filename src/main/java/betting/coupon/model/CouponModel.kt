package betting.coupon.model

import org.melvorix.betting.core.zip.model.bet.BetInfo

import betsystem.BetSystemModel
import org.melvorix.betting.core.zip.model.zip.BetZip

/**
 * The coupon as the back end last priced it: its type and outcomes ([events] with their current
 * coefficients), the total [coef], the stake limits [minBet]..[maxBet], whether a coefficient has
 * changed since the outcomes were picked ([hasChanges]), its systems and promo codes.
 */
data class CouponModel(
    val betType: Int,
    val checkCoefType: Int,
    val couponType: Int,
    val expressNumber: Long,
    val events: List<BetZip>,
    val minBetCount: Int,
    val maxBetCount: Int,
    val coefficients: List<Double>,
    val couponCode: String,
    val isLive: Boolean,
    val bonusId: Long,
    val bonusType: Int,
    val bonusSum: Double,
    val bonusText: String,
    val viewType: Int,
    val partnerId: Int,
    val countryId: Int,
    val languageId: String?,
    val isAdvanceAllowed: Boolean,
    val isAccepted: Boolean,
    val antiExpressText: String,
    val hasChanges: Boolean,
    val maxGroupSize: Int,
    val isMultiBet: Boolean,
    val multiBetGroup: Int,
    val multiBetText: String,
    val eventGroups: List<Long>,
    val minBet: Double,
    val maxBet: Double,
    val betSystems: List<BetSystemModel>,
    val isLineAllowed: Boolean,
    val isLiveAllowed: Boolean,
    val sum: Double,
    val sumText: String?,
    val coef: Double,
    val isPromo: Boolean,
    val promoText: String,
    val promoIds: List<Long>,
    val maxPayout: Double,
    val promoCodes: List<PromoCodeData>,
    val promoCodeCount: Int,
    val minCoef: Double,
    val maxCoef: Double,
    val coefText: String,
    val isUpdated: Boolean,
    val coefType: Int,
    /** The account the coupon is priced for, its stake unlimited ([isUnlimitedBet], a VIP's) or not, and its outcomes as priced. */
    val balanceId: Long = 0L,
    val isUnlimitedBet: Boolean = false,
    val betInfos: List<BetInfo> = emptyList(),
) {
    /** The express's number; 0 for an express the boost may apply to. */
    val expressNum: Long get() = expressNumber

    /** The boost the back end gives the express: the bonus sum. */
    val expressBoostValue: Double get() = bonusSum

    /** The coefficient the coupon is placed at. */
    val betResultCoef: Double get() = coef
}
