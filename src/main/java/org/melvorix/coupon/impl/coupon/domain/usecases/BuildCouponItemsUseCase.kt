/*
 * Builds the coupon's list of event items and can put one extra item at the top. invoke first
 * decides whether express boost may show at all, using the express number, the coupon type and the
 * config flag. The info and bonus checks only count when that holds. It then gets the configured
 * items from the bet events, the sport map and the other inputs, and returns them in one of three
 * shapes. Info wins over bonus when both are true.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases

import eventmodels.BetEvent
import couponmodels.CouponEventItem
import betting.coupon.model.CouponModel
import makebet.MakeBetError
import org.melvorix.betting.core.zip.domain.model.CouponTypeModel
import org.melvorix.betting.core.zip.model.bet.BetInfo
import sports.GetSportModelsMapUseCase

class BuildCouponItemsUseCase(
    private val getConfiguredCouponEventItemsUseCase: GetConfiguredCouponEventItemsUseCase,
    private val hasExpressBoostInfoUseCase: HasExpressBoostInfoUseCase,
    private val hasExpressBoostBonusUseCase: HasExpressBoostBonusUseCase,
    private val getSportModelsMapUseCase: GetSportModelsMapUseCase,
) {

    /**
     * True only when all three hold. For example, expressNum 2 on an EXPRESS coupon with the flag
     * on gives false.
     */
    private fun canShowExpressBoost(
        expressNum: Long,
        couponTypeModel: CouponTypeModel,
        canShowExpressBoostFromConfig: Boolean,
    ) = expressNum == 0L && couponTypeModel == CouponTypeModel.EXPRESS && canShowExpressBoostFromConfig

    operator fun invoke(
        betEvents: List<BetEvent>,
        betInfos: List<BetInfo>,
        couponTypeModel: CouponTypeModel,
        makeBetErrors: List<MakeBetError>,
        couponModel: CouponModel,
        canEnableExpressBoostFromConfig: Boolean,
    ): List<CouponEventItem> {
        val canShowExpressBoost = canShowExpressBoost(
            couponModel.expressNum,
            couponTypeModel,
            canEnableExpressBoostFromConfig
        )
        // Both flags are ANDed with canShowExpressBoost, so neither use case can add a boost item
        // to a coupon that is not an express.
        val hasExpressBoostInfo = hasExpressBoostInfoUseCase.hasExpressBoostInfo() && canShowExpressBoost
        val hasExpressBoostBonus = hasExpressBoostBonusUseCase.hasExpressBoostBonus() && canShowExpressBoost

        val mappedItems = getConfiguredCouponEventItemsUseCase.getItems(
            betEvents,
            getSportModelsMapUseCase.invoke(),
            betInfos,
            couponTypeModel,
            makeBetErrors,
            couponModel
        )

        // Branch order matters: when both flags are true, only the ExpressBoost item is added and
        // no bet with id 707 is replaced.
        return when {
            hasExpressBoostInfo -> {
                val expressBoostItem = CouponEventItem.ExpressBoost(
                    couponModel.expressBoostValue,
                    couponModel.betResultCoef
                )
                // The boost item goes first, and the mapped items keep their order after it.
                listOf(expressBoostItem) + mappedItems
            }

            hasExpressBoostBonus -> {
                // Replaces the bet with id 707 by a coefficient item at the top of the list.
                val bonusItem = mappedItems.firstOrNull { it.betInfo.betId == 707L }
                // When no item has bet id 707, mappedItems is returned unchanged.
                bonusItem?.let {
                    val coefItem = CouponEventItem.Coef(it.betInfo.betCoefV)
                    // Removes every item with bet id 707, not just the one found above.
                    val filteredItems = mappedItems.filterNot { it.betInfo.betId == 707L }
                    listOf(coefItem) + filteredItems
                } ?: mappedItems
            }

            else -> mappedItems
        }
    }

}
