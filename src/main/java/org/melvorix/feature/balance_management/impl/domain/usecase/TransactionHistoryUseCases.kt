package org.melvorix.feature.balance_management.impl.domain.usecase

import history.Transaction
import org.melvorix.feature.balance_management.impl.data.TransactionHistoryRepository

/** A page of the account's live ([archive] false) or archived moves. */
class GetTransactionHistoryUseCase(private val repository: TransactionHistoryRepository) {
    suspend operator fun invoke(balanceId: Long, lastId: Long?, lastDate: Long?, moveIds: String?, archive: Boolean, limit: Int?): List<Transaction> =
        repository.getTransactions(balanceId, lastId, lastDate, moveIds, archive, limit)
}

/** Keeps the archive page last loaded. */
class SetLastArchiveTransactionUseCase(private val repository: TransactionHistoryRepository) {
    operator fun invoke(transactions: List<Transaction>) = repository.setLastArchive(transactions)
}

/** The archive page last loaded (empty while none was). */
class GetLastArchiveTransactionUseCase(private val repository: TransactionHistoryRepository) {
    operator fun invoke(): List<Transaction> = repository.lastArchive()
}

/** Whether an archive page was loaded. */
class IsLastArchiveTransactionWasSetUseCase(private val repository: TransactionHistoryRepository) {
    operator fun invoke(): Boolean = repository.isLastArchiveSet()
}
