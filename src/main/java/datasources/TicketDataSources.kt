package datasources

import com.google.gson.JsonObject
import network.ServiceGenerator
import requests.GamesRequest
import tickets.TicketData
import tickets.TicketListResponse
import tickets.TicketsGamesResponse
import winners.TicketWinner
import winners.TicketWinnerResponse

/** Reads a lottery's games and the user's tickets from the back end. */
class TicketRemoteDataSource(private val serviceGenerator: ServiceGenerator) {
    private val service get() = serviceGenerator.getService(TicketService::class)

    suspend fun getLeagueGames(lotteryId: Int, lang: String): JsonObject = service.getLeagueGames(lotteryId, lang)

    suspend fun getTickets(token: String, lotteryId: Int, lang: String, timestamp: Long): TicketListResponse =
        service.getTickets(token, lotteryId, lang, timestamp)

    suspend fun getGames(token: String, request: GamesRequest): TicketsGamesResponse = service.getGames(token, request)
}

/** Keeps the last tickets read for the session; [clear] drops them. */
class TicketLocalDataSource {
    @Volatile
    private var ticketData: TicketData? = null

    fun getTicketData(): TicketData? = ticketData

    fun saveTicketData(data: TicketData) {
        ticketData = data
    }

    fun clear() {
        ticketData = null
    }
}

/** Reads a lottery's winners from the back end. */
class TicketWinnerRemoteDataSource(private val serviceGenerator: ServiceGenerator) {
    suspend fun getTicketWinner(token: String, lotteryId: Int, lang: String): TicketWinnerResponse =
        serviceGenerator.getService(TicketService::class).getTicketWinner(token, lotteryId, lang)
}

/** Keeps the last winners read for the session; [clear] drops them. */
class TicketWinnerLocalDataSource {
    @Volatile
    private var winner: TicketWinner? = null

    fun getTicketWinner(): TicketWinner? = winner

    fun saveTicketWinner(ticketWinner: TicketWinner) {
        winner = ticketWinner
    }

    fun clear() {
        winner = null
    }
}
