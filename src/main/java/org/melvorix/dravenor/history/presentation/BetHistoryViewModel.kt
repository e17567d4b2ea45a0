package org.melvorix.dravenor.history.presentation

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dravenor.coupon.BetCouponView
import balancescenarios.GetScreenBalanceByTypeScenario
import betevent.BetEventEditModel
import betevent.UpdateCouponModel
import com.melvorix.onexcore.utils.ValueType
import formatters.MoneyFormatter
import historyfilter.BetHistoryFilterRepository
import historyrepository.BetHistoryRepository
import historyrepository.HistoryBet
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import network.refusal
import org.example.client.R
import org.melvorix.balance.model.BalanceModel
import org.melvorix.balance.model.BalanceScreenType
import org.melvorix.dravenor.domain.model.CouponStatusModel
import org.melvorix.dravenor.domain.model.DraveNorTypeModel
import org.melvorix.dravenor.domain.model.HistoryItemModel
import org.melvorix.dravenor.history.domain.usecases.AddBetSubscriptionsScenario
import org.melvorix.dravenor.history.domain.usecases.ApplyBalanceScenario
import org.melvorix.dravenor.history.domain.usecases.CancelAutoBetScenario
import org.melvorix.dravenor.history.domain.usecases.DeleteOrderScenario
import org.melvorix.dravenor.history.domain.usecases.GetHistoryScenario
import org.melvorix.dravenor.history.domain.usecases.IsCompactModeUseCase
import org.melvorix.dravenor.history.domain.usecases.SetCompactModeUseCase
import org.melvorix.dravenor.history.domain.usecases.SetTimeFilterUseCase
import org.melvorix.dravenor.history.domain.usecases.UpdateStatusFilterUseCase
import org.melvorix.dravenor_champ.history.domain.model.DraveNorFilterItemModel
import org.melvorix.dravenor_champ.history.domain.usecases.RemoveBetBonusScenario
import org.melvorix.dravenor_champ.sale.presentation.SaleDataModel
import resources.ResourceManager
import retrofit2.HttpException

/**
 * The bet history screen's state: the bets of a history type (sports bets or auto bets) of the
 * HISTORY balance that the history's status and time filters let through, narrowed to what [kind]
 * shows, in that balance's currency, full or compact. It changes the filters, the type and the
 * balance, and acts on a bet: sells it, opens its coupon for editing, subscribes to its result,
 * takes its bonus off, cancels an auto bet or deletes an order; what the back end answers shows as
 * the screen's notice.
 */
class BetHistoryViewModel(
    private val kind: BetHistoryKind,
    private val getHistoryScenario: GetHistoryScenario,
    private val getScreenBalanceByTypeScenario: GetScreenBalanceByTypeScenario,
    private val filterRepository: BetHistoryFilterRepository,
    private val updateStatusFilterUseCase: UpdateStatusFilterUseCase,
    private val setTimeFilterUseCase: SetTimeFilterUseCase,
    private val getBalances: suspend () -> List<BalanceModel>,
    private val applyBalanceScenario: ApplyBalanceScenario,
    private val isCompactModeUseCase: IsCompactModeUseCase,
    private val setCompactModeUseCase: SetCompactModeUseCase,
    private val betHistoryRepository: BetHistoryRepository,
    private val cancelAutoBetScenario: CancelAutoBetScenario,
    private val deleteOrderScenario: DeleteOrderScenario,
    private val addBetSubscriptionsScenario: AddBetSubscriptionsScenario,
    private val removeBetBonusScenario: RemoveBetBonusScenario,
    private val betCouponView: BetCouponView,
    private val resourceManager: ResourceManager,
) : ViewModel() {

    private val state = MutableStateFlow<BetHistoryState>(BetHistoryState.Loading)
    private var bets = emptyMap<String, HistoryBet>()
    private val quotes = HashMap<String, Double>()
    private var currencySymbol = ""

    /** The history type listed: sports bets or auto bets. */
    var type = DraveNorTypeModel.EVENTS
        private set

    fun getState(): StateFlow<BetHistoryState> = state.asStateFlow()

    /** Reads the history again from the back end. */
    fun load() {
        viewModelScope.launch { read("") }
    }

    private suspend fun read(notice: String) {
        state.value = BetHistoryState.Loading
        state.value = try {
            val balance = getScreenBalanceByTypeScenario(BalanceScreenType.HISTORY)
            currencySymbol = balance.currencySymbol
            // The app sells bets (the sale dialog), so the sold states are offered by the filters.
            val read = getHistoryScenario(type, true, true, true, balance.id)
            bets = read.associateBy { it.id }
            val items = read.map { it.toHistoryItem(balance.currencySymbol, type) }.filter { kind.shows(it.status) }
            BetHistoryState.Content(items, isCompactModeUseCase(), notice)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            BetHistoryState.Error(e.message.orEmpty())
        }
    }

    /** Runs [block]; when the back end refuses, its reason becomes the notice and null is returned. */
    private suspend fun <T> attempt(block: suspend () -> T): T? = try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        val reason = (e as? HttpException)?.refusal() ?: e.message.orEmpty()
        state.update { (it as? BetHistoryState.Content)?.copy(notice = reason) ?: it }
        null
    }

    /** Runs [block] and reads the history again, noticing what it returns. */
    private fun act(block: suspend () -> String) {
        viewModelScope.launch { attempt(block)?.let { read(it) } }
    }

    fun setType(type: DraveNorTypeModel) {
        this.type = type
        load()
    }

    /** The statuses the listed type can be filtered by, each checked or not. */
    fun statusItems(): List<DraveNorFilterItemModel> = filterRepository.getFilterItems(type, true, true, true)

    fun setStatuses(items: List<DraveNorFilterItemModel>) {
        viewModelScope.launch {
            updateStatusFilterUseCase(type, items)
            read("")
        }
    }

    /** Lists the bets of the last [days] days, or of all time when null. */
    fun setPeriod(days: Int?) {
        val now = System.currentTimeMillis() / 1000
        setTimeFilterUseCase(if (days == null) 0L else now - TimeUnit.DAYS.toSeconds(days.toLong()), Long.MAX_VALUE, TimeUnit.SECONDS)
        load()
    }

    /** The user's balances, or null when they can't be read (the reason noticed). */
    suspend fun balances(): List<BalanceModel>? = attempt { getBalances() }

    /** Lists the bets of the balance [balanceId]. */
    fun switchBalance(balanceId: Long) = act {
        applyBalanceScenario(balanceId)
        ""
    }

    fun setCompact(compact: Boolean) {
        setCompactModeUseCase(compact)
        state.update { (it as? BetHistoryState.Content)?.copy(compact = isCompactModeUseCase()) ?: it }
    }

    /** What can be done to [item] now. */
    fun actions(item: HistoryItemModel): List<BetAction> = when (item.status) {
        CouponStatusModel.ACCEPTED -> listOf(BetAction.SELL, BetAction.EDIT, BetAction.SUBSCRIBE)
        CouponStatusModel.AUTOBET_WAITING -> listOf(BetAction.CANCEL_AUTO_BET, BetAction.DELETE_ORDER)
        CouponStatusModel.AUTOBET_ACTIVATED, CouponStatusModel.AUTOBET_CANCELED -> listOf(BetAction.DELETE_ORDER)
        else -> emptyList()
    } + listOfNotNull(BetAction.REMOVE_BONUS.takeIf { bets[item.betId]?.bonusUserId != null })

    /** What [item] sells for now, or null when the back end refuses to sell it (its reason noticed). */
    suspend fun saleData(item: HistoryItemModel): SaleDataModel? =
        attempt { betHistoryRepository.getSaleData(item.betId).also { quotes[item.betId] = it.currentSaleSum } }

    /** Sells the bet [betId] for the price last quoted. */
    fun sell(betId: String) = act {
        val sold = betHistoryRepository.sell(betId, quotes.getValue(betId))
        resourceManager.getString(R.string.bet_history_sold, betId, money(sold.saleSum), money(sold.balance))
    }

    fun subscribe(item: HistoryItemModel) = act {
        addBetSubscriptionsScenario(longArrayOf(item.betId.toLong()))
        resourceManager.getString(R.string.bet_history_subscribed, item.betId)
    }

    fun removeBonus(item: HistoryItemModel) = act {
        removeBetBonusScenario.removeBetBonus(item.betId, bets.getValue(item.betId).bonusUserId!!)
        resourceManager.getString(R.string.bet_history_bonus_removed, item.betId)
    }

    fun cancelAutoBet(item: HistoryItemModel) = act {
        cancelAutoBetScenario(item.betId)
        resourceManager.getString(R.string.bet_history_auto_bet_cancelled, item.betId)
    }

    fun deleteOrder(item: HistoryItemModel) = act {
        deleteOrderScenario(item.betId)
        resourceManager.getString(R.string.bet_history_order_deleted, item.betId)
    }

    /**
     * Opens [item]'s coupon for editing with the bet's events (unless it is the coupon being
     * edited, whose edits stay) and the systems the back end allows; null when it refuses.
     */
    suspend fun editCoupon(item: HistoryItemModel): EditedCoupon? = attempt {
        if (runCatching { betCouponView.getHistoryItem().betId }.getOrNull() != item.betId) {
            betCouponView.openHistoryItem(item)
            betCouponView.setBetEvents(bets[item.betId]?.events.orEmpty().map {
                BetEventEditModel(it.gameId, it.type, it.param, 0L, it.live, it.coef.toString(), it.coef, it.coef, "", "", "", 0L, 0L)
            })
        }
        val systems = betCouponView.getCoupon(0L, 0).map { it.system }
        betCouponView.updateCoupon(UpdateCouponModel(item.betId, betCouponView.getCouponType(), betCouponView.getBetEvents(), systems))
        val system = betCouponView.getSelectedSystem()
        EditedCoupon(
            resourceManager.getString(R.string.bet_history_coupon, item.betId, betCouponView.getCouponType().name, system.dimension, system.betsCount),
            betCouponView.getBetEvents(),
        )
    }

    private fun money(sum: Double) = MoneyFormatter.format(sum, currencySymbol, ValueType.AMOUNT)
}

/** What can be done to a bet from its row, and the row's menu item for it. */
enum class BetAction(@StringRes val title: Int) {
    SELL(R.string.bet_history_sell),
    EDIT(R.string.bet_history_edit),
    SUBSCRIBE(R.string.bet_history_subscribe),
    CANCEL_AUTO_BET(R.string.bet_history_cancel_auto_bet),
    DELETE_ORDER(R.string.bet_history_delete_order),
    REMOVE_BONUS(R.string.bet_history_remove_bonus),
}

/** A placed bet's coupon opened for editing: its title (type and system) and its events. */
class EditedCoupon(val title: String, val events: List<BetEventEditModel>)

/** What a bet history screen lists: the bets still open, the settled ones, or all of them. */
enum class BetHistoryKind {
    BETS, RESULTS, HISTORY;

    /** True when a bet in [status] is listed on this screen. */
    fun shows(status: CouponStatusModel): Boolean = when (this) {
        BETS -> status == CouponStatusModel.ACCEPTED
        RESULTS -> status != CouponStatusModel.ACCEPTED
        HISTORY -> true
    }
}

sealed interface BetHistoryState {
    data object Loading : BetHistoryState
    /** The bets listed, in rows [compact] or not, and what the last action got ([notice]). */
    data class Content(val items: List<HistoryItemModel>, val compact: Boolean = false, val notice: String = "") : BetHistoryState
    data class Error(val message: String) : BetHistoryState
}
