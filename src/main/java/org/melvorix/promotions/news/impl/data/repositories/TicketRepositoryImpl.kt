/*
 * Loads ticket data for a lottery and prefers a locally cached copy. If nothing is cached, it
 * loads from the remote source on the IO dispatcher, using a token and a maximum timestamp
 * supplied by the token refresher. The banner tab type picks one of two remote paths. Each path
 * maps its response into TicketData and saves it to the local cache before returning it, so later
 * calls are answered without a request.
 */
package org.melvorix.promotions.news.impl.data.repositories

import datasources.TicketLocalDataSource
import datasources.TicketRemoteDataSource
import com.google.gson.Gson
import com.melvorix.onexuser.domain.managers.TokenRefresher
import requestparams.RequestParamsDataSource
import tickets.TicketData
import repositories.TicketRepository
import coroutines.CoroutineDispatchers
import java.util.Date
import kotlinx.coroutines.withContext
import org.galtalin.banners.api.domain.models.BannerTabType
import requests.GamesRequest
import mappers.GamesMapper
import mappers.TicketListMapper
import mappers.TicketResponseMapper

class TicketRepositoryImpl(
    private val remoteDataSource: TicketRemoteDataSource,
    private val localDataSource: TicketLocalDataSource,
    private val requestParamsDataSource: RequestParamsDataSource,
    private val tokenRefresher: TokenRefresher,
    private val dispatchers: CoroutineDispatchers,
    private val gson: Gson
) : TicketRepository {

    override suspend fun leagueGetGames(
        lotteryId: Int,
        tabType: BannerTabType,
        date: Date
    ): TicketData {
        // Cached data is returned without a request.
        val data = localDataSource.getTicketData()
        // The cache lookup takes none of lotteryId, tabType or date. Any stored TicketData is
        // therefore returned for every argument combination.
        return data ?: withContext(dispatchers.io) {
            // The value of the when block is the lambda's result, and it becomes the method's
            // result. The token and maxTimeStampInSeconds come from the refresher.
            tokenRefresher.refreshWithTimestamp { token, maxTimeStampInSeconds ->
                when (tabType) {
                    // The ticket list tab needs two requests. League games are fetched first
                    // because TicketListMapper combines them with the ticket list and the date.
                    BannerTabType.TAB_TICKET_LIST_CATEGORY -> {
                        // The league games response is parsed by GamesMapper with the injected
                        // Gson instance.
                        val games = GamesMapper.map(
                            remoteDataSource.getLeagueGames(
                                lotteryId,
                                requestParamsDataSource.getLang()
                            ),
                            gson
                        )
                        val ticketListResponse = remoteDataSource.getTickets(
                            token,
                            lotteryId,
                            requestParamsDataSource.getLang(),
                            maxTimeStampInSeconds
                        )
                        // Only the data field of the tickets response is mapped.
                        val result = TicketListMapper.map(
                            ticketListResponse.data,
                            date,
                            games
                        )
                        // Saving the result here is what lets the cache check at the top answer
                        // the next call.
                        localDataSource.saveTicketData(result)
                        result
                    }
                    else -> {
                        // Every other tab uses a single getGames request. The same
                        // maxTimeStampInSeconds fills both of the first two GamesRequest
                        // arguments, followed by the country id, the language and a one-element
                        // list holding lotteryId.
                        val result = TicketResponseMapper.map(
                            remoteDataSource.getGames(
                                token,
                                GamesRequest(
                                    maxTimeStampInSeconds,
                                    maxTimeStampInSeconds,
                                    requestParamsDataSource.getCountryId(),
                                    requestParamsDataSource.getLang(),
                                    listOf(lotteryId)
                                )
                            )
                        )
                        localDataSource.saveTicketData(result)
                        result
                    }
                }
            }
        }
    }
}
