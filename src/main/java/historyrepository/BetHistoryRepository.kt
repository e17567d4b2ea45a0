package historyrepository

import com.melvorix.onexuser.domain.managers.TokenRefresher
import org.melvorix.betting.core.zip.domain.model.CouponTypeModel
import org.melvorix.dravenor.domain.model.CouponStatusModel
import org.melvorix.dravenor.domain.model.DraveNorTypeModel
import org.melvorix.dravenor.domain.model.HistoryItemModel
import org.melvorix.dravenor_champ.sale.presentation.SaleDataModel
import autobetmodel.CancelAutoBetResult
import ordermodel.DeleteOrderResult
import repositories.HistoryRepository
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/** The signed-in user's placed bets, read from the back end, newest first. */
class BetHistoryRepository(
    private val service: BetHistoryService,
    private val tokenRefresher: TokenRefresher,
) : HistoryRepository {
    private val kept = java.util.concurrent.ConcurrentHashMap<Pair<Long, Int>, List<HistoryBet>>()

    /** The bets last read for the balance [balanceId] under the history type [historyTypeId], or null. */
    fun keptBets(balanceId: Long, historyTypeId: Int): List<HistoryBet>? = kept[balanceId to historyTypeId]

    /** Keeps [bets], just read for the balance [balanceId] under the history type [historyTypeId]. */
    fun keepBets(balanceId: Long, historyTypeId: Int, bets: List<HistoryBet>) {
        kept[balanceId to historyTypeId] = bets
    }

    /** Forgets the bets kept for the balance [balanceId], under every history type. */
    fun clearBalance(balanceId: Long) {
        kept.keys.removeAll { it.first == balanceId }
    }

    /** Forgets the bets kept for the history type [historyTypeId], under every balance. */
    fun clearHistoryType(historyTypeId: Int) {
        kept.keys.removeAll { it.second == historyTypeId }
    }

    /**
     * The bets whose status is one of [statuses] (all when empty), placed between [from] and [to] (seconds),
     * from the balance [balanceId] (any when null).
     */
    suspend fun getBets(statuses: Set<String> = emptySet(), from: Long? = null, to: Long? = null, balanceId: Long? = null): List<HistoryBet> =
        tokenRefresher.runWithToken { token: String ->
            service.getBets(token, statuses.joinToString(",").ifEmpty { null }, from, to, balanceId).bets.orEmpty()
        }

    /** What the bet [betId] can be sold for now. */
    suspend fun getSaleData(betId: String): SaleDataModel =
        tokenRefresher.runWithToken { token: String -> service.getSalePrice(token, betId) }

    /** Sells the bet [betId] for [saleSum], its current price; returns the balance it was paid into. */
    suspend fun sell(betId: String, saleSum: Double): SaleResult =
        tokenRefresher.runWithToken { token: String -> service.sell(token, SaleRequest(betId, saleSum)) }

    override suspend fun removeBetBonus(betId: String, bonusUserId: Long) {
        tokenRefresher.runWithToken { token: String -> service.removeBetBonus(token, BetBonusRequest(betId, bonusUserId)) }
    }
}

/** The back end's bet history. */
interface BetHistoryService {
    @GET("BetHistory/Bets")
    suspend fun getBets(
        @Header("Authorization") token: String,
        @Query("status") status: String?,
        @Query("from") from: Long?,
        @Query("to") to: Long?,
        @Query("balanceId") balanceId: Long?,
    ): HistoryResponse

    @GET("BetHistory/SalePrice")
    suspend fun getSalePrice(@Header("Authorization") token: String, @Query("betId") betId: String): SaleDataModel

    @POST("BetHistory/Sell")
    suspend fun sell(@Header("Authorization") token: String, @Body request: SaleRequest): SaleResult

    @POST("BetHistory/CancelAutoBet")
    suspend fun cancelAutoBet(@Header("Authorization") token: String, @Body request: HistoryBetRequest): CancelAutoBetResult

    @POST("BetHistory/DeleteOrder")
    suspend fun deleteOrder(@Header("Authorization") token: String, @Body request: HistoryBetRequest): DeleteOrderResult

    @POST("BetHistory/RemoveBonus")
    suspend fun removeBetBonus(@Header("Authorization") token: String, @Body request: BetBonusRequest): BetBonusRequest
}

/** The bet [betId] of the user [userId], under the balance [balanceId]. */
class HistoryBetRequest(val userId: Long, val betId: String, val balanceId: Long)

/** The bonus [bonusUserId] on the bet [betId]. */
class BetBonusRequest(val betId: String, val bonusUserId: Long)

class SaleRequest(val betId: String, val saleSum: Double)

/** A sold bet: what it was sold for and the balance after it. */
class SaleResult(val betId: String, val saleSum: Double, val balance: Double)

class HistoryResponse(val bets: List<HistoryBet>?)

/**
 * A placed bet: when (seconds), the stake, the coefficient, the coupon type and its status, its
 * events, and the bonus on it ([bonusUserId], or null).
 */
class HistoryBet(
    val id: String, val date: Long, val sum: Double, val coef: Double, val couponType: Int, val status: String,
    val events: List<HistoryEvent>? = null, val bonusUserId: Long? = null,
) {
    /** The bet as the history screens of the history [type] show it, in the currency of [currencySymbol]. */
    fun toHistoryItem(currencySymbol: String, type: DraveNorTypeModel = DraveNorTypeModel.EVENTS) = HistoryItemModel(
        draveNorType = type,
        betId = id,
        autoBetId = if (type == DraveNorTypeModel.AUTO) id else "",
        date = date,
        couponTypeName = CouponTypeModel.fromId(couponType).name,
        betSum = sum,
        availableBetSum = sum,
        coefficientString = coef.toString(),
        status = CouponStatusModel.valueOf(status),
        currencySymbol = currencySymbol,
    )
}

/** An event of a placed bet: the game (and whether it is [live]), the market group, the market ([type], [param]) and its coefficient when placed. */
class HistoryEvent(val gameId: Long, val groupId: Long, val type: Long, val param: Double, val coef: Double, val live: Boolean)
