package tickets

import com.google.gson.annotations.SerializedName
import java.util.Date

/** A lottery ticket: its [number], the [level] (tour) it was won on and when it was [date] issued. */
data class Ticket(val number: String, val level: Int, val date: Date)

/** A game of the lottery's league that gives tickets. */
data class TicketGame(val id: Long, val title: String)

/** The user's tickets of a lottery, with the league's [games] (empty when not read). */
data class TicketData(val tickets: List<Ticket>, val games: List<TicketGame>)

/** One ticket as the back end sends it; [issuedAt] is in seconds since the epoch. */
data class TicketResponse(
    @SerializedName("number") val number: String?,
    @SerializedName("tour") val tour: Int?,
    @SerializedName("dt") val issuedAt: Long?,
)

/** The back end's ticket list of a lottery. */
data class TicketListResponse(@SerializedName("data") val data: Data?) {
    data class Data(@SerializedName("tickets") val tickets: List<TicketResponse>?)
}

/** The back end's tickets by the games of the asked lotteries. */
data class TicketsGamesResponse(@SerializedName("tickets") val tickets: List<TicketResponse>?)

/** The league's games of a lottery, as the back end sends them. */
data class LeagueGamesResponse(@SerializedName("games") val games: List<Game>?) {
    data class Game(@SerializedName("id") val id: Long?, @SerializedName("title") val title: String?)
}
