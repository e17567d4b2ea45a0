package aggregator

import fatmandata.PromoCodeInfo.Param
import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the casino's tournaments. */
class AggregatorTournamentFatmanLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog) {
    /** A tap on the banner of the tournament [tournamentBannerId]. */
    fun logTournamentBannerClick(screenName: String, tournamentBannerId: Long) {
        log(screenName, EVENT_BANNER, setOf(Param("tournament_id", tournamentBannerId.toString())))
    }

    private companion object {
        const val EVENT_BANNER = 4030
    }
}
