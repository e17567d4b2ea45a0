package org.melvorix.promotions.news.impl.domain.use_cases

import java.util.Date
import org.galtalin.banners.api.domain.models.BannerTabType
import repositories.TicketRepository
import repositories.TicketWinnerRepository
import tickets.Ticket
import winners.TicketWinner

/** A level (tour) of a lottery on which the user holds [ticketsCount] tickets. */
data class Level(val id: Int, val ticketsCount: Int)

/** The user's tickets of the lottery, issued up to now, newest first. */
class GetTicketsUseCase(private val ticketRepository: TicketRepository) {
    suspend operator fun invoke(lotteryId: Int): List<Ticket> =
        ticketRepository.leagueGetGames(lotteryId, BannerTabType.TAB_TICKET_LIST_CATEGORY, Date()).tickets
}

/** The levels of the lottery on which the user holds tickets, lowest first. */
class GetLevelsUseCase(private val getTicketsUseCase: GetTicketsUseCase) {
    suspend operator fun invoke(lotteryId: Int): List<Level> =
        getTicketsUseCase(lotteryId).groupBy { it.level }.map { (level, tickets) -> Level(level, tickets.size) }.sortedBy { it.id }
}

/** The winners of the lottery. */
class GetLevelsInfoUseCase(private val ticketWinnerRepository: TicketWinnerRepository) {
    suspend operator fun invoke(lotteryId: Int): TicketWinner = ticketWinnerRepository.getTicketWinner(lotteryId)
}

/** The user's tickets of one level of the lottery. */
class GetLevelUseCase(private val getTicketsUseCase: GetTicketsUseCase) {
    suspend operator fun invoke(lotteryId: Int, levelId: Int): List<Ticket> =
        getTicketsUseCase(lotteryId).filter { it.level == levelId }
}
