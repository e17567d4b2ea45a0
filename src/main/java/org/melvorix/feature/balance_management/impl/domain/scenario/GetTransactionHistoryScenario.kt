/*
 * Turns fetched transaction pages into HistoryListItem lists that are appended to the caller's
 * existing scroll content, with currency symbols attached and date separators inserted.
 * loadTransactionHistory requests live pages with the archive flag false. When a page is empty or
 * shorter than paramLoadSize, it appends the archive list read through the archive use cases, or
 * an ErrorItem if no archive is set. loadArchiveTransactionHistory requests pages with the flag
 * true and passes each page to SetLastArchiveTransactionUseCase. Both methods share the mutable
 * isInitialLoad flag: a null lastId sets it and every addDateSeparators call clears it, so results
 * depend on call order.
 */
package org.melvorix.feature.balance_management.impl.domain.scenario

import history.BonusHistoryItem
import history.DateSeparatorItem
import history.EmptyHistoryItem
import history.ErrorItem
import history.HistoryListItem
import history.LoadingItem
import history.Transaction

import java.util.Calendar
import java.util.Calendar.DAY_OF_YEAR

import org.melvorix.feature.balance_management.impl.domain.usecase.GetLastArchiveTransactionUseCase
import org.melvorix.feature.balance_management.impl.domain.usecase.IsLastArchiveTransactionWasSetUseCase
import org.melvorix.feature.balance_management.impl.domain.usecase.SetLastArchiveTransactionUseCase
import org.melvorix.feature.balance_management.impl.domain.usecase.GetTransactionHistoryUseCase
import balance.GetLastBalanceUseCase

class GetTransactionHistoryScenario(
    private val setLastArchiveTransactionUseCase: SetLastArchiveTransactionUseCase,
    private val getTransactionHistoryUseCase: GetTransactionHistoryUseCase,
    private val isLastArchiveTransactionWasSetUseCase: IsLastArchiveTransactionWasSetUseCase,
    private val getLastArchiveTransactionUseCase: GetLastArchiveTransactionUseCase,
    private val getLastBalanceUseCase: GetLastBalanceUseCase,
    private val getCurrencySymbolScenario: GetCurrencySymbolScenario
) {

    /**
     * True means the next page is the first of a run. loadArchiveTransactionHistory only reads it
     * and never sets it.
     */
    private var isInitialLoad = true

    // Inserts a date separator before the first transaction and before each transaction whose day of year differs from the previous one.
    private fun addDateSeparators(transactionHistory: List<Transaction>): List<HistoryListItem> {
        // The flag is cleared before the empty check, so even an empty list counts as a
        // non-initial page for later calls.
        isInitialLoad = false
        val newTransactionList = mutableListOf<HistoryListItem>()
        val previousTransactionCalendar = Calendar.getInstance()
        val currentTransactionCalendar = Calendar.getInstance()

        // An empty list yields a lone EmptyHistoryItem, so an empty archive list still produces
        // that marker.
        val firstTransaction = transactionHistory.firstOrNull() ?: return listOf(EmptyHistoryItem)
        // Dates are treated as epoch seconds and converted to milliseconds for Calendar, in the
        // default time zone.
        previousTransactionCalendar.timeInMillis = firstTransaction.date.times(1000)
        // The loop then compares the first transaction with itself, so no second separator is
        // added for it.
        newTransactionList.add(DateSeparatorItem(firstTransaction.date))

        transactionHistory.forEach { transaction ->
            currentTransactionCalendar.timeInMillis = transaction.date.times(1000)
            // The year is compared too, so the same day of year in two different years still gets
            // a separator.
            if (currentTransactionCalendar.get(DAY_OF_YEAR) != previousTransactionCalendar.get(DAY_OF_YEAR) ||
                currentTransactionCalendar.get(Calendar.YEAR) != previousTransactionCalendar.get(Calendar.YEAR)
            ) {
                newTransactionList.add(DateSeparatorItem(transaction.date))
                newTransactionList.add(transaction)
            } else {
                newTransactionList.add(transaction)
            }
            // Each transaction is compared only with the one before it. In an unsorted list, a day
            // that reappears later gets another separator.
            previousTransactionCalendar.timeInMillis = currentTransactionCalendar.timeInMillis
        }

        return newTransactionList.toList()
    }

    suspend fun loadTransactionHistory(
        balanceId: Long,
        lastId: Long?,
        lastDate: Long?,
        moveIds: String?,
        limit: Int?,
        paramLoadSize: Int,
        initialScrollContent: List<HistoryListItem>,
        transactionHistoryEnabled: Boolean,
    ): List<HistoryListItem> {

        // A null lastId marks a fresh load and restarts the initial-load state.
        if (lastId == null) isInitialLoad = true
        if (getLastBalanceUseCase().typeAccount.isBonus) {
            return initialScrollContent + listOf(BonusHistoryItem)
        }

        // The false argument sits in the position where loadArchiveTransactionHistory passes true.
        val currentTransactionsList = getTransactionHistoryUseCase(
            balanceId,
            lastId,
            lastDate,
            moveIds,
            false,
            limit
        ).map { transaction ->
            transaction.copy(
                currencySymbol = getCurrencySymbolScenario(transaction.currencyCode)
            )
        }

        // The empty flags are tested before the short flags below, because an empty page is also
        // short whenever paramLoadSize is positive. Example: with paramLoadSize 20, a first page
        // of 7 items selects the short initial-load branch.
        val isNoDataBecauseNoTransactions = currentTransactionsList.isEmpty() && isInitialLoad
        val isNoDataBecauseNoMoreTransaction = currentTransactionsList.isEmpty() && !isInitialLoad
        val isThereAreFewTransactionsBecauseNoMoreTransActionAndInitialLoad = currentTransactionsList.size < paramLoadSize && isInitialLoad
        val isThereAreFewTransactionsBecauseNoMoreTransAction = currentTransactionsList.size < paramLoadSize && !isInitialLoad

        // The archive state is read on every call, whatever branch is taken.
        val isLastArchiveTransactionWasSet = isLastArchiveTransactionWasSetUseCase()
        val lastArchiveTransactionsList = getLastArchiveTransactionUseCase()

        return when {

            !transactionHistoryEnabled -> initialScrollContent

            isNoDataBecauseNoTransactions -> {
                // With an archive set, the filter keeps BonusHistoryItem only for an empty archive
                // list. That case gives EmptyHistoryItem followed by BonusHistoryItem.
                initialScrollContent + if (isLastArchiveTransactionWasSet) {
                    addDateSeparators(
                        lastArchiveTransactionsList
                    ) + listOf(
                        BonusHistoryItem
                    ).filter {
                        lastArchiveTransactionsList.isEmpty()
                    }
                } else {
                    listOf(
                        BonusHistoryItem,
                        ErrorItem
                    )
                }
            }

            isNoDataBecauseNoMoreTransaction -> {
                // This branch is reached only with isInitialLoad false, after the live run ended on a
                // full page, so the stored archive follows it.
                initialScrollContent + if (isLastArchiveTransactionWasSet) addDateSeparators(
                    lastArchiveTransactionsList
                ) else listOf(
                    ErrorItem
                )
            }

            // A short first page gives LoadingItem, then the page, then the archive list or an
            // ErrorItem.
            isThereAreFewTransactionsBecauseNoMoreTransActionAndInitialLoad -> {
                initialScrollContent +
                        listOf(LoadingItem) +
                        addDateSeparators(currentTransactionsList) +
                        if (isLastArchiveTransactionWasSet) addDateSeparators(
                            lastArchiveTransactionsList
                        ) else listOf(
                            ErrorItem
                        )
            }

            isThereAreFewTransactionsBecauseNoMoreTransAction -> {
                initialScrollContent +
                        addDateSeparators(currentTransactionsList) +
                        if (isLastArchiveTransactionWasSet) addDateSeparators(
                            lastArchiveTransactionsList
                        ) else listOf(
                            ErrorItem
                        )
            }

            // A full first page gets LoadingItem in front and no archive tail.
            isInitialLoad -> {
                initialScrollContent +
                        listOf(LoadingItem) +
                        addDateSeparators(currentTransactionsList)
            }

            else -> {
                initialScrollContent +
                        addDateSeparators(currentTransactionsList)
            }
        }
    }

    suspend fun loadArchiveTransactionHistory(
        balanceId: Long,
        transactionHistoryEnabled: Boolean,
        initialScrollContent: List<HistoryListItem>,
        lastId: Long?,
        limit: Int?,
        lastDate: Long?,
        moveIds: String?
    ): List<HistoryListItem> {

        // Unlike the live path, a bonus account here returns only BonusHistoryItem and drops
        // initialScrollContent.
        if (getLastBalanceUseCase().typeAccount.isBonus) {
            return listOf(BonusHistoryItem)
        }

        val currentTransactionsList = getTransactionHistoryUseCase(
            balanceId,
            lastId,
            lastDate,
            moveIds,
            true,
            limit
        ).map { transaction ->
            transaction.copy(
                currencySymbol = getCurrencySymbolScenario(transaction.currencyCode)
            )
        }

        // The page is stored before any branch runs, so an empty page or a disabled history is
        // still passed on.
        setLastArchiveTransactionUseCase(currentTransactionsList)

        return initialScrollContent + when {

            !transactionHistoryEnabled -> listOf()

            // isInitialLoad is not reset here. After any live page has gone through
            // addDateSeparators the flag is false, so an empty page gives EmptyHistoryItem
            // instead.
            currentTransactionsList.isEmpty() && isInitialLoad -> {
                listOf(BonusHistoryItem)
            }

            currentTransactionsList.isEmpty() -> {
                listOf(EmptyHistoryItem)
            }

            else -> {
                addDateSeparators(currentTransactionsList)
            }
        }

    }
}
