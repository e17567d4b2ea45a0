package statistic

import gamemodels.GameDetailsModel

/** Whether a game has a statistic, as its feed last said. */
class StatisticAvailableUseCase(private val details: () -> GameDetailsModel?) {
    enum class Result { Available, NotAvailable }

    suspend fun check(gameId: Long): Result {
        val game = details()
        return if (game != null && game.gameId == gameId && game.statisticAvailable) Result.Available else Result.NotAvailable
    }
}
