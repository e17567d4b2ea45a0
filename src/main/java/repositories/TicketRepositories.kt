package repositories

import java.util.Date
import org.galtalin.banners.api.domain.models.BannerTabType
import tickets.TicketData
import winners.TicketWinner

/** The user's tickets of a lottery, read once and then kept. */
interface TicketRepository {
    suspend fun leagueGetGames(lotteryId: Int, tabType: BannerTabType, date: Date): TicketData
}

/** The winners of a lottery, read once and then kept. */
interface TicketWinnerRepository {
    suspend fun getTicketWinner(lotteryId: Int): TicketWinner
}
