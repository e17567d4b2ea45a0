package org.melvorix.feature.balance_management.impl.data

import com.melvorix.onexuser.domain.managers.TokenRefresher
import history.Transaction
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/** The back end's moves of one account. */
interface TransactionHistoryService {
    @GET("Balance/Transactions")
    suspend fun getTransactions(
        @Header("Authorization") token: String,
        @Query("balanceId") balanceId: Long,
        @Query("lastId") lastId: Long?,
        @Query("lastDate") lastDate: Long?,
        @Query("moveIds") moveIds: String?,
        @Query("archive") archive: Boolean,
        @Query("limit") limit: Int?,
    ): TransactionsResponse
}

/** The answer of [TransactionHistoryService.getTransactions]. */
class TransactionsResponse(val Value: List<TransactionResponse>?)

/** One move as the back end sends it (no symbol: the app finds it for the currency). */
class TransactionResponse(val id: Long, val date: Long, val sum: Double, val currencyCode: String, val type: String, val moveId: String)

/** Loads an account's moves, and keeps the archive page last loaded for later pages to append. */
class TransactionHistoryRepository(private val service: TransactionHistoryService, private val tokenRefresher: TokenRefresher) {
    @Volatile private var lastArchive: List<Transaction>? = null

    suspend fun getTransactions(balanceId: Long, lastId: Long?, lastDate: Long?, moveIds: String?, archive: Boolean, limit: Int?): List<Transaction> =
        tokenRefresher.runWithToken { token: String ->
            service.getTransactions(token, balanceId, lastId, lastDate, moveIds, archive, limit)
        }.Value.orEmpty().map { Transaction(it.id, it.date, it.sum, it.currencyCode, "", it.type, it.moveId) }

    fun setLastArchive(transactions: List<Transaction>) { lastArchive = transactions }

    fun lastArchive(): List<Transaction> = lastArchive.orEmpty()

    fun isLastArchiveSet(): Boolean = lastArchive != null
}
