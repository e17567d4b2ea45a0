/*
 * Implements BetCouponView for editing a coupon taken from bet history. It combines two local
 * stores: EditCouponLocalDataSource for the bet events and systems, and
 * HistoryCouponItemLocalDataSource for the history item and coupon type. Most methods delegate
 * directly. getCoupon requests the systems for the current history item's bet id from the server.
 * updateCoupon pushes a coupon update into both stores and then makes sure the selected system is
 * valid. getCoupon, getHistoryItem and getDefaultCouponType read the history item that
 * openHistoryItem stores.
 */
package org.melvorix.dravenor.edit_coupon.data.repository

import betevent.BetEventEditModel
import betevent.UpdateCouponModel
import betinfo.BetInfoModel
import betinfo.BetSystemInfoModel
import betsystem.BetSystemModel
import com.melvorix.onexuser.domain.managers.TokenRefresher
import coroutines.CoroutineDispatchers
import app.dravenor.coupon.BetCouponView
import couponitem.CouponItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import mapper.CouponItemMapper
import mapper.CouponResponseMapper
import org.melvorix.dravenor.domain.model.HistoryItemModel
import org.melvorix.dravenor.edit_coupon.data.datasource.EditCouponLocalDataSource
import org.melvorix.dravenor.edit_coupon.data.datasource.EditCouponRemoteDataSource
import org.melvorix.dravenor.edit_coupon.data.datasource.HistoryCouponItemLocalDataSource
import org.melvorix.betting.core.zip.domain.model.CouponTypeModel
import remote.EditCouponRequest

class EditCouponRepositoryImpl(
    private val editCouponRemoteDataSource: EditCouponRemoteDataSource,
    private val tokenRefresher: TokenRefresher,
    private val dispatchers: CoroutineDispatchers,
    private val editCouponLocalDataSource: EditCouponLocalDataSource,
    private val historyCouponItemLocalDataSource: HistoryCouponItemLocalDataSource
) : BetCouponView {

    override fun removeItem(position: Int) {
        editCouponLocalDataSource.removeAt(position)
    }

    /**
     * Keeps the current selection when it is among the loaded systems. Otherwise it picks the
     * system with the smallest dimension, or BetSystemModel.empty() when the list is empty.
     */
    private fun selectDefaultSystem() {
        if (!editCouponLocalDataSource.getSystems().contains(editCouponLocalDataSource.getSelectedSystem())) {
            editCouponLocalDataSource.setSelectedSystem(editCouponLocalDataSource.getSystems().minByOrNull { it.dimension } ?: BetSystemModel.empty())
        }
    }

    override fun clearCoupon() {
        editCouponLocalDataSource.clear()
    }

    override fun hasBetInfo(betInfoModel: BetInfoModel): Boolean {
        return editCouponLocalDataSource.containsExactBet(betInfoModel)
    }

    override fun getBetCount(): Int {
        return editCouponLocalDataSource.getCount()
    }

    override fun getCouponType(): CouponTypeModel {
        return historyCouponItemLocalDataSource.getCouponType()
    }

    override fun observeBetsEnabled(): Flow<Boolean> {
        return editCouponLocalDataSource.getEditActiveFlow()
    }

    override fun openHistoryItem(historyItemModel: HistoryItemModel) {
        historyCouponItemLocalDataSource.setHistoryItem(historyItemModel)
    }

    override fun getSystems(): List<BetSystemModel> {
        return editCouponLocalDataSource.getSystems()
    }

    /**
     * Reports the edit-active flag, the same value that observeBetsEnabled emits.
     */
    override fun isSystemEnabled(): Boolean {
        return editCouponLocalDataSource.isEditActive()
    }

    override fun getBetEvents(): List<BetEventEditModel> {
        return editCouponLocalDataSource.getItems()
    }

    override fun getSelectedSystem(): BetSystemModel {
        return editCouponLocalDataSource.getSelectedSystem()
    }

    override fun setSystem(systemModel: BetSystemModel) {
        editCouponLocalDataSource.setSelectedSystem(systemModel)
    }

    override fun updateCoupon(updateCouponModel: UpdateCouponModel) {
        historyCouponItemLocalDataSource.updateCoupon(updateCouponModel)
        editCouponLocalDataSource.updateFromCoupon(updateCouponModel)
        // Runs after updateFromCoupon so the selection is checked against the newly loaded system
        // list.
        selectDefaultSystem()
    }

    override fun setEditActive(editActive: Boolean) {
        editCouponLocalDataSource.setEditActive(editActive)
    }

    /**
     * Returns whether a loosely matching event existed and, if so, removes the first one. The
     * index predicate repeats containsBet's conditions, so it finds an index whenever contained is
     * true.
     */
    override fun removeBetInfo(betInfoModel: BetInfoModel): Boolean {
        return editCouponLocalDataSource.containsBet(betInfoModel).also { contained ->
            if (contained) editCouponLocalDataSource.removeAt(editCouponLocalDataSource.getItems().indexOfFirst {
                it.gameId == betInfoModel.gameId && it.betType == betInfoModel.betType && it.updateCoefFormat.contains(betInfoModel.param)
            })
        }
    }

    override fun isCouponEmpty(): Boolean {
        return editCouponLocalDataSource.getCount() == 0
    }

    /**
     * Reads the coupon type stored on the history item, whereas getCouponType asks the history
     * data source for its current coupon type.
     */
    override fun getDefaultCouponType(): CouponTypeModel {
        return historyCouponItemLocalDataSource.getHistoryItem().couponType
    }

    override fun observeCouponType(): Flow<CouponTypeModel> {
        return historyCouponItemLocalDataSource.observeCouponType()
    }

    /**
     * Switches to the IO dispatcher and runs the request inside runWithToken, which supplies the
     * token. Only the systems of the first bet in the mapped response are returned, or an empty
     * list when there is no bet.
     */
    override suspend fun getCoupon(userBonusId: Long, coefViewPrefsId: Int): List<BetSystemInfoModel> {
        return withContext(dispatchers.io) {
            tokenRefresher.runWithToken { token ->
                val betId = historyCouponItemLocalDataSource.getHistoryItem().betId.toLongOrNull() ?: 0L
                val request = EditCouponRequest(
                    coefView = coefViewPrefsId,
                    userBonusId = userBonusId,
                    betIds = listOf(betId)
                )
                val response = editCouponRemoteDataSource.loadCoupon(token, request)
                val result = CouponResponseMapper.map(response)
                result.bets.firstOrNull()?.systems ?: emptyList()
            }
        }
    }

    override fun setBetEvents(betEventEditModelList: List<BetEventEditModel>) {
        editCouponLocalDataSource.replaceItems(betEventEditModelList)
    }

    override fun updateBetEvent(newItem: BetEventEditModel, position: Int) {
        editCouponLocalDataSource.setItemAt(newItem, position)
    }

    override fun isGameInCoupon(gameId: Long): Boolean {
        return editCouponLocalDataSource.containsGame(gameId)
    }

    override fun getCouponTitle(): String {
        return editCouponLocalDataSource.getCouponCode()
    }

    /**
     * Goes through addItem, so an event for a game already in the coupon replaces that game's
     * event instead of being added twice.
     */
    override fun addBetEvent(betEventEditModel: BetEventEditModel) {
        editCouponLocalDataSource.addItem(betEventEditModel)
    }

    /**
     * Maps each event to a CouponItem, keeping the list order.
     */
    override fun getValidators(): List<CouponItem> {
        return editCouponLocalDataSource.getItems().map { CouponItemMapper.map(it) }
    }

    override fun setCouponType(couponType: CouponTypeModel) {
        historyCouponItemLocalDataSource.setCouponType(couponType)
    }

    override fun getHistoryItem(): HistoryItemModel {
        return historyCouponItemLocalDataSource.getHistoryItem()
    }
}
