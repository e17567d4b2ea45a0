package headermodels

import date.DateFormatter

/** What a statistic header says under the score: the start of a game to come, the live sub status, or a finished game's start and sub status. */
sealed interface HeaderInfo {
    data class Scheduled(val dateInfo: DateFormatter.Kind.GameIdConverter) : HeaderInfo
    data class Live(val subStatus: String) : HeaderInfo
    data class Finished(val dateInfo: DateFormatter.Kind.GameIdConverter, val subStatus: String) : HeaderInfo
}
