package mappers

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.Date
import tickets.LeagueGamesResponse
import tickets.Ticket
import tickets.TicketData
import tickets.TicketGame
import tickets.TicketListResponse
import tickets.TicketResponse
import tickets.TicketsGamesResponse
import winners.TicketWinner
import winners.TicketWinnerResponse
import winners.Winner

/** Reads the league's games out of the back end's raw answer; games without an id are left out. */
object GamesMapper {
    fun map(json: JsonObject, gson: Gson): List<TicketGame> =
        gson.fromJson(json, LeagueGamesResponse::class.java).games.orEmpty()
            .mapNotNull { game -> game.id?.let { TicketGame(it, game.title.orEmpty()) } }
}

/** The user's tickets issued up to [date], newest first, with the league's games. */
object TicketListMapper {
    fun map(data: TicketListResponse.Data?, date: Date, games: List<TicketGame>): TicketData =
        TicketData(data?.tickets.orEmpty().mapNotNull { it.toTicket() }.filter { !it.date.after(date) }.sortedByDescending { it.date }, games)
}

/** The tickets by the lottery's games, newest first. */
object TicketResponseMapper {
    fun map(response: TicketsGamesResponse): TicketData =
        TicketData(response.tickets.orEmpty().mapNotNull { it.toTicket() }.sortedByDescending { it.date }, emptyList())
}

/** The winners of a lottery; a winner without a ticket number is left out. */
object TicketWinnerMapper {
    fun map(data: TicketWinnerResponse.Data?): TicketWinner =
        TicketWinner(data?.winners.orEmpty().mapNotNull { item ->
            item.number?.let { Winner(it, item.tour ?: 0, item.prize.orEmpty()) }
        })
}

private fun TicketResponse.toTicket(): Ticket? =
    number?.let { Ticket(it, tour ?: 0, Date((issuedAt ?: 0L) * 1000)) }
