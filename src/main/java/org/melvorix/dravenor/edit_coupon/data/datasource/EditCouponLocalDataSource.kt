/*
 * Keeps the in-memory state of a coupon being edited: its bet events, the available and selected
 * bet systems, the coupon code, a modified flag and an edit-active flag exposed as a StateFlow.
 * addItem, removeAt and setItemAt mark the coupon as modified. replaceItems and updateFromCoupon
 * swap the list without touching that flag, and clear resets it. updateFromCoupon merges server
 * data into the existing events by game id and replaces the system list, sorted by dimension.
 */
package org.melvorix.dravenor.edit_coupon.data.datasource

import betevent.BetEventEditModel
import betevent.UpdateCouponModel
import betinfo.BetInfoModel
import betsystem.BetSystemModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class EditCouponLocalDataSource {

    /**
     * addItem keeps at most one event per game id, but replaceItems and setItemAt do not check for
     * duplicates.
     */
    private val betEvents: MutableList<BetEventEditModel> = arrayListOf()
    private var modified: Boolean = false
    private var systems: List<BetSystemModel> = listOf()
    private var selectedSystem: BetSystemModel = BetSystemModel.empty()
    private var couponCode: String = ""
    private val editActive = MutableStateFlow(false)

    /**
     * An event for a game already present replaces that game's first event in place, keeping its
     * position; otherwise it is appended at the end.
     */
    fun addItem(item: BetEventEditModel) {
        if (containsGame(item.gameId)) {
            replaceByGameId(item)
        } else {
            betEvents.add(item)
        }
        modified = true
    }

    fun containsBet(betInfoModel: BetInfoModel): Boolean {
        if (betEvents.isEmpty()) return false

        for (betEvent in betEvents) {
            // Matches on equal game id and bet type plus a substring check of the param inside the
            // event's coefficient format, which is looser than containsExactBet, where the two
            // must be equal.
            if (betInfoModel.gameId == betEvent.gameId &&
                    betInfoModel.betType == betEvent.betType &&
                    betEvent.updateCoefFormat.contains(betInfoModel.param)
            ) {
                return true
            }
        }

        return false
    }

    /**
     * Resets events, the modified flag and the coupon code only; the systems, the selected system
     * and the edit-active flag keep their values.
     */
    fun clear() {
        betEvents.clear()
        modified = false
        couponCode = ""
    }

    fun removeAt(position: Int) {
        betEvents.removeAt(position)
        modified = true
    }

    fun getSystems(): List<BetSystemModel> {
        return systems
    }

    fun getSelectedSystem(): BetSystemModel {
        return selectedSystem
    }

    fun isEditActive(): Boolean {
        return editActive.value
    }

    fun getEditActiveFlow(): Flow<Boolean> {
        return editActive
    }

    fun getItems(): List<BetEventEditModel> {
        // Returns the backing mutable list rather than a copy, so a caller holding it sees every
        // later change.
        return betEvents
    }

    fun getCount(): Int {
        return betEvents.count()
    }

    fun getCouponCode(): String {
        return couponCode
    }

    fun containsExactBet(betInfoModel: BetInfoModel): Boolean {
        if (betEvents.isEmpty()) return false

        for (betEvent in betEvents) {
            if (betInfoModel.gameId == betEvent.gameId &&
                betInfoModel.betType == betEvent.betType &&
                betInfoModel.param == betEvent.updateCoefFormat
            ) {
                return true
            }
        }

        return false
    }

    fun containsGame(gameId: Long): Boolean {
        if (betEvents.isEmpty()) return false

        for (betEvent in betEvents) {
            if (gameId == betEvent.gameId) return true
        }
        return false
    }

    fun isModified(): Boolean {
        return modified
    }




    /**
     * Replaces only the first event with the same game id and returns silently when no such event
     * exists.
     */
    private fun replaceByGameId(item: BetEventEditModel) {
        val old = betEvents.firstOrNull { it.gameId == item.gameId } ?: return

        val index = betEvents.indexOf(old)
        betEvents[index] = item
    }

    fun setSelectedSystem(betSystemModel: BetSystemModel) {
        selectedSystem = betSystemModel
    }

    fun setEditActive(editActive: Boolean) {
        this.editActive.value = editActive
    }

    /**
     * Does not set modified, so loading events from a coupon is not counted as an edit.
     */
    fun replaceItems(list: List<BetEventEditModel>) {
        betEvents.clear()
        betEvents.addAll(list)
    }

    fun setItemAt(newItem: BetEventEditModel, position: Int) {
        // Throws IndexOutOfBoundsException when position is outside the current list.
        betEvents[position] = newItem
        modified = true
    }

    /**
     * Events whose game id is absent from value.events stay as they are. A matching event takes
     * the server fields, keeps its own coefficient format when the server's one is empty, and
     * moves its previous coef into oldCoef. For example, an event at coef 1.8 updated with 2.1
     * ends with coef 2.1 and oldCoef 1.8.
     */
    fun updateFromCoupon(value: UpdateCouponModel) {
        couponCode = value.couponCode

        // Events found in the updated coupon take its data; the previous coefficient is kept as oldCoef
        replaceItems(
            betEvents.map { item ->
                val couponEvent = value.events.firstOrNull {
                    it.gameId == item.gameId
                }
                couponEvent?.let {
                    item.copy(
                        betType = it.betType,
                        betParam = it.betParam,
                        timeFirstPart = it.timeFirstPart,
                        isLive = it.isLive,
                        updateCoefFormat = it.updateCoefFormat.ifEmpty { item.updateCoefFormat },
                        coef = it.coef,
                        oldCoef = item.coef,
                        teams = it.teams,
                        subName = it.subName,
                        playerHomeDescription = it.playerHomeDescription,
                        playerHomeImageId = it.playerHomeImageId,
                        playerAwayImageId = it.playerAwayImageId
                    )
                } ?: item
            }
        )

        // Stored in ascending dimension order, so the first element has the smallest dimension.
        systems = value.systems.sortedBy { it.dimension }
    }
}
