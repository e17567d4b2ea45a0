package forecastmodel

/** The statistic back end's forecast of a game. */
data class ForecastUiState(val forecast: String)
