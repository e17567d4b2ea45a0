/*
 * Prepares the sale dialog for one history item: the formatted stake, the proposed sale sum, the
 * allowed range and current sale sum from a SaleDataModel, and labels that depend on the coupon
 * type. The model is built once during construction and exposed as a single Loaded state.
 * Meanwhile the init block keeps a connected flag in step with the connection observer.
 * onSaleClick consults that flag before emitting a SaleRequested event with the same
 * SaleDataModel.
 */
package org.melvorix.dravenor_champ.sale.presentation.dialog.sale

import androidx.lifecycle.viewModelScope
import com.melvorix.onexcore.utils.ValueType
import formatters.MoneyFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.melvorix.dravenor.domain.model.DraveNorTypeModel
import org.melvorix.dravenor.domain.model.HistoryItemModel
import org.melvorix.dravenor_champ.sale.presentation.SaleDataModel
import org.melvorix.ui_common.utils.flows.createEventFlow
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import org.melvorix.ui_common.viewmodel.core.RxViewModel
import resources.ResourceManager
import strings.ErrorMessageKey

public class SaleDialogViewModel(
    private val resourceManager: ResourceManager,
    private val item: HistoryItemModel,
    private val autoSale: Boolean,
    private val lastSaleDate: SaleDataModel,
    private val saleSum: Double,
    connectionObserver: ConnectionObserver,
) : RxViewModel() {
    /**
     * Runs buildModel before the init block, because property initializers and init blocks execute
     * in declaration order; buildModel does not read connected.
     */
    private val stateFlow: MutableStateFlow<State> = MutableStateFlow(State.Loaded(buildModel()))
    private val eventFlow: MutableSharedFlow<Action> = createEventFlow()
    /**
     * Starts as true, so a click before the observer's first emission is treated as online.
     */
    private var connected: Boolean = true

    init {
        // The collection lives in viewModelScope and is cancelled when the view model is cleared;
        // each emitted status overwrites the flag.
        connectionObserver.connectionState()
            .onEach { connectionStatus ->
                connected = connectionStatus
            }
            .launchIn(viewModelScope)
    }

    private fun getBetIdText(): String {
        return when (item.draveNorType) {
            // Here JACKPOT, like TOTO, shows no bet line, and AUTO falls back to autoBetId when
            // betId is empty, e.g. betId "" and autoBetId "77" shows "77".
            DraveNorTypeModel.TOTO, DraveNorTypeModel.JACKPOT -> ""
            // Auto bets may not have a bet id yet, so the auto bet id is shown instead
            DraveNorTypeModel.AUTO -> resourceManager.getString(
                ErrorMessageKey.history_coupon_number_with_dot,
                item.betId.ifEmpty { item.autoBetId }
            )
            else -> resourceManager.getString(ErrorMessageKey.history_coupon_number_with_dot, item.betId)
        }
    }

    private fun getCouponTypeLabel(): String {
        if (item.draveNorType != DraveNorTypeModel.TOTO && item.draveNorType != DraveNorTypeModel.JACKPOT) {
            return item.couponTypeName
        }
        return resourceManager.getString(ErrorMessageKey.history_coupon_number, item.betId)
    }

    public fun onSaleClick() {
        // Sale requests are ignored while there is no connection
        if (connected) {
            eventFlow.tryEmit(Action.SaleRequested(lastSaleDate))
        }
    }

    public val state: Flow<State>
        get() = stateFlow.asStateFlow()

    public val events: Flow<Action>
        get() = eventFlow.asSharedFlow()

    public fun buildModel(): SaleDialogModel {
        val couponTypeLabel = getCouponTypeLabel()
        val betIdText = getBetIdText()
        val moneyFormatter = MoneyFormatter
        // A non-positive availableBetSum, such as 0.0, makes the stake text use betSum instead.
        val availableBetSum = if (item.availableBetSum > 0.0) item.availableBetSum else item.betSum
        val symbol = item.currencySymbol
        val type = ValueType.AMOUNT
        val betSumText = moneyFormatter.format(availableBetSum, symbol, type)
        val saleSumText = moneyFormatter.format(saleSum, item.currencySymbol, type)
        val currentSaleSumText = moneyFormatter.format(lastSaleDate.currentSaleSum, item.currencySymbol, type)
        val creditMessage = resourceManager.getString(ErrorMessageKey.credited_to_account_with_sum_new)
        val minSaleSumText = moneyFormatter.format(lastSaleDate.minSaleSum, item.currencySymbol, type)
        val maxSaleSumText = moneyFormatter.format(lastSaleDate.maxSaleSum, item.currencySymbol, type)
        // The title uses currentSaleSum from lastSaleDate rather than the saleSum constructor
        // argument, formatting the same value as currentSaleSumText.
        val saleTitle = resourceManager.getString(
            ErrorMessageKey.history_sale_for,
            moneyFormatter.format(lastSaleDate.currentSaleSum, item.currencySymbol, type)
        )
        return SaleDialogModel(
            item.date,
            autoSale,
            couponTypeLabel,
            betIdText,
            betSumText,
            item.coefficientString,
            saleSumText,
            minSaleSumText,
            maxSaleSumText,
            currentSaleSumText,
            creditMessage,
            saleTitle
        )
    }

    public interface Action {
        /**
         * Carries the SaleDataModel passed to the constructor unchanged.
         */
        public class SaleRequested(public val lastSaleDate: SaleDataModel) : Action
    }

    public interface State {
        public class Loaded(public val model: SaleDialogModel) : State
    }
}
