package historyrepository

import com.melvorix.onexuser.domain.managers.TokenRefresher
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/** The signed-in user's placed bets, read from the back end, newest first. */
class BetHistoryRepository(
    private val service: BetHistoryService,
    private val tokenRefresher: TokenRefresher,
) {
    /** The bets whose status is one of [statuses] (all when empty), placed between [from] and [to] (seconds). */
    suspend fun getBets(statuses: Set<String> = emptySet(), from: Long? = null, to: Long? = null): List<HistoryBet> =
        tokenRefresher.runWithToken { token: String ->
            service.getBets(token, statuses.joinToString(",").ifEmpty { null }, from, to).bets.orEmpty()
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
    ): HistoryResponse
}

class HistoryResponse(val bets: List<HistoryBet>?)

/** A placed bet: when (seconds), the stake, the coefficient, the coupon type and its status. */
class HistoryBet(val id: String, val date: Long, val sum: Double, val coef: Double, val couponType: Int, val status: String)
