/*
 * Builds the text for the sale confirmation dialog from one history item and an already chosen
 * sale sum, and reports the user's confirmation. The model is computed once while the view model
 * is constructed. It is published as the only Loaded state, and nothing here replaces it
 * afterwards. A click emits a ConfirmRequested event carrying the same item, for whoever collects
 * events to act on.
 */
package org.melvorix.dravenor_champ.sale.presentation.dialog.confirm

import com.melvorix.onexcore.utils.ValueType
import formatters.MoneyFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import org.melvorix.dravenor.domain.model.DraveNorTypeModel
import org.melvorix.dravenor.domain.model.HistoryItemModel
import org.melvorix.ui_common.utils.flows.createEventFlow
import org.melvorix.ui_common.viewmodel.core.RxViewModel
import resources.ResourceManager
import strings.ErrorMessageKey

public class ConfirmSaleViewModel(
    private val resourceManager: ResourceManager,
    private val item: HistoryItemModel,
    private val saleSum: Double,
) : RxViewModel() {
    /**
     * Initialised eagerly, so buildModel runs inside the constructor; it only reads constructor
     * parameters, which are already assigned at that point.
     */
    private val stateFlow: MutableStateFlow<State> = MutableStateFlow(State.Loaded(buildModel()))
    private val eventFlow: MutableSharedFlow<Action> = createEventFlow()

    public val state: Flow<State>
        get() = stateFlow.asStateFlow()

    public val events: Flow<Action>
        get() = eventFlow.asSharedFlow()

    public fun buildModel(): ConfirmSaleModel {
        val couponTypeName: String
        // TOTO and JACKPOT coupons get a localized coupon-number label built from betId, while
        // every other type shows its own couponTypeName.
        if (item.draveNorType != DraveNorTypeModel.TOTO && item.draveNorType != DraveNorTypeModel.JACKPOT) {
            couponTypeName = item.couponTypeName
        } else {
            couponTypeName = resourceManager.getString(ErrorMessageKey.history_coupon_number, item.betId)
        }
        // Unlike the coupon label, only TOTO drops the bet line; JACKPOT falls to the else branch
        // and shows betId.
        val userBet = when (item.draveNorType) {
            DraveNorTypeModel.TOTO -> ""
            // Auto bets may not have a bet id yet, so the auto bet id is shown instead
            DraveNorTypeModel.AUTO -> resourceManager.getString(
                ErrorMessageKey.history_coupon_number_with_dot,
                item.betId.ifEmpty { item.autoBetId }
            )
            else -> resourceManager.getString(ErrorMessageKey.history_coupon_number_with_dot, item.betId)
        }
        val moneyFormatter = MoneyFormatter
        // Falls back to the full stake when no positive available sum is set, e.g. availableBetSum
        // 0.0 and betSum 50.0 formats 50.0.
        val availableBetSum = if (item.availableBetSum > 0.0) item.availableBetSum else item.betSum
        val symbol = item.currencySymbol
        val type = ValueType.AMOUNT
        val betSumText = moneyFormatter.format(availableBetSum, symbol, type)
        val saleSumText = moneyFormatter.format(saleSum, item.currencySymbol, type)
        val creditMessage = resourceManager.getString(ErrorMessageKey.credited_to_account_with_sum_new)
        val confirmTitle = resourceManager.getString(ErrorMessageKey.history_sale_for, saleSumText)
        // saleSumText fills two consecutive fields of the model.
        return ConfirmSaleModel(
            item.date,
            couponTypeName,
            userBet,
            betSumText,
            item.coefficientString,
            saleSumText,
            saleSumText,
            creditMessage,
            confirmTitle
        )
    }

    public fun onSaleClick() {
        // tryEmit never suspends, so whether the event is kept without a collector depends on the
        // buffer configured by createEventFlow.
        eventFlow.tryEmit(Action.ConfirmRequested(item))
    }

    public interface Action {
        public class ConfirmRequested(public val item: HistoryItemModel) : Action
    }

    public interface State {
        public class Loaded(public val model: ConfirmSaleModel) : State
    }
}
