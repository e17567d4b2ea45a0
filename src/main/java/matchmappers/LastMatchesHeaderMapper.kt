package matchmappers

import formatters.NameFormatter
import lastmatches.LastMatchesInfo
import matchmodels.LastMatchesHeader

/** Makes the last-matches block's header: the teams' tidied names and the series score "a : b". */
object LastMatchesHeaderMapper {
    fun map(info: LastMatchesInfo): LastMatchesHeader = LastMatchesHeader(
        team1Name = NameFormatter.format(info.team1Name),
        team2Name = NameFormatter.format(info.team2Name),
        score = "${info.team1Score} : ${info.team2Score}",
    )
}
