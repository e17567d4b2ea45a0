package forecastdomain

import forecastdata.ForecastResponse
import org.melvorix.statistic.forecast.data.repository.ForecastStatisticsRepositoryImpl

/** A game's forecast; none when the teams have no finished games before it. */
class ForecastStatisticUseCase(private val repository: ForecastStatisticsRepositoryImpl) {
    suspend operator fun invoke(gameId: String): ForecastResponse? = repository.getForecast(gameId).takeIf { it.games > 0 }
}
