/*
 * Returns the ticket winner for a lottery from the local cache when one is stored. Otherwise it
 * requests the winner with a refreshed token, maps the data field of the response and caches the
 * result.
 */
package org.melvorix.promotions.news.impl.data.repositories

import datasources.TicketWinnerLocalDataSource
import datasources.TicketWinnerRemoteDataSource
import mappers.TicketWinnerMapper
import com.melvorix.onexuser.domain.managers.TokenRefresher
import requestparams.RequestParamsDataSource
import winners.TicketWinner
import repositories.TicketWinnerRepository
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.withContext

class TicketWinnerRepositoryImpl(
    private val remoteDataSource: TicketWinnerRemoteDataSource,
    private val localDataSource: TicketWinnerLocalDataSource,
    private val requestParamsDataSource: RequestParamsDataSource,
    private val tokenRefresher: TokenRefresher,
    private val coroutineDispatchers: CoroutineDispatchers
) : TicketWinnerRepository {

    override suspend fun getTicketWinner(lotteryId: Int): TicketWinner {
        // The cached winner is read without lotteryId. A stored winner is therefore returned
        // whatever lottery is asked for.
        val cachedWinner = localDataSource.getTicketWinner()
        if (cachedWinner != null) return cachedWinner

        // Only the network call runs on the IO dispatcher. Mapping and saving run after
        // refreshWithToken returns, on the caller's dispatcher.
        return tokenRefresher.refreshWithToken { token ->
            withContext(coroutineDispatchers.io) {
                remoteDataSource.getTicketWinner(token, lotteryId, requestParamsDataSource.getLang())
            }
        }.let { TicketWinnerMapper.map(it.data).also { localDataSource.saveTicketWinner(it) } }
    }
}
