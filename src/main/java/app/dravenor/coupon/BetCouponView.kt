/*
 * Contract for a bet coupon store. Callers read or replace its list of BetEventEditModel entries,
 * add, update or remove entries by position, and switch its coupon type and selected bet system.
 * It also answers queries about what the coupon holds, such as bet count, emptiness and whether a
 * game is in it. It builds coupon data through a suspending call and exposes the coupon type and
 * the bets-enabled state as Flows.
 */
package app.dravenor.coupon

import betevent.BetEventEditModel
import betevent.UpdateCouponModel
import betinfo.BetInfoModel
import betinfo.BetSystemInfoModel
import betsystem.BetSystemModel
import couponitem.CouponItem
import kotlinx.coroutines.flow.Flow
import org.melvorix.dravenor.domain.model.HistoryItemModel
import org.melvorix.betting.core.zip.domain.model.CouponTypeModel

interface BetCouponView {
    fun getBetEvents(): List<BetEventEditModel>
    fun setBetEvents(betEventEditModelList: List<BetEventEditModel>)

    fun getCouponType(): CouponTypeModel
    fun getDefaultCouponType(): CouponTypeModel
    fun setCouponType(couponType: CouponTypeModel)

    fun getBetCount(): Int
    fun getCouponTitle(): String

    fun hasBetInfo(betInfoModel: BetInfoModel): Boolean
    fun addBetEvent(betEventEditModel: BetEventEditModel)
    fun updateBetEvent(newItem: BetEventEditModel, position: Int)
    fun updateCoupon(updateCouponModel: UpdateCouponModel)
    fun removeItem(position: Int)
    fun clearCoupon()
    fun removeBetInfo(betInfoModel: BetInfoModel): Boolean
    fun setEditActive(editActive: Boolean)

    fun isCouponEmpty(): Boolean

    fun getSystems(): List<BetSystemModel>
    fun getSelectedSystem(): BetSystemModel
    fun setSystem(systemModel: BetSystemModel)
    fun isSystemEnabled(): Boolean

    fun isGameInCoupon(gameId: Long): Boolean
    /**
     * This call suspends, so it must be made from a coroutine or from another suspending function.
     */
    suspend fun getCoupon(userBonusId: Long, coefViewPrefsId: Int): List<BetSystemInfoModel>
    /**
     * Returning a Flow lets callers collect coupon type changes as they happen instead of polling
     * getCouponType.
     */
    fun observeCouponType(): Flow<CouponTypeModel>
    fun observeBetsEnabled(): Flow<Boolean>
    fun openHistoryItem(historyItemModel: HistoryItemModel)
    fun getHistoryItem(): HistoryItemModel
    fun getValidators(): List<CouponItem>
}
