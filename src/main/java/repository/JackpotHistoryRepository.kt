package repository

import com.melvorix.onexuser.domain.managers.TokenRefresher
import models.JackpotHistoryModel
import models.JackpotHistoryResult
import org.melvorix.balance.model.BalanceModel
import org.melvorix.toto_jackpot.impl.data.TotoJackpotService

/** The toto jackpot bets placed from an account, page by page; the last page loaded is kept for the cached path. */
class JackpotHistoryRepository(private val service: TotoJackpotService, private val tokenRefresher: TokenRefresher) {
    @Volatile
    private var cached = JackpotHistoryResult(emptyList(), "")

    fun getCachedJackpotHistory(): JackpotHistoryResult = cached

    suspend fun getJackpotHistory(balance: BalanceModel, pageNum: Int, totoJackpotType: Int): List<JackpotHistoryModel> =
        tokenRefresher.runWithToken { token: String -> service.getHistory(token, balance.id, totoJackpotType, pageNum) }
            .also { cached = JackpotHistoryResult(it, balance.currencySymbol) }
}
