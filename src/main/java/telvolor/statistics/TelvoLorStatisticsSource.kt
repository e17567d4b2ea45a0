package telvolor.statistics

/** The game screen's session: how many spins were made, what was staked and what was won. */
class TelvoLorStatisticsSource {
    var spins = 0
        private set
    var staked = 0.0
        private set
    var won = 0.0
        private set

    /** Counts a spin of [betSum] that won [winSum]. */
    fun record(betSum: Double, winSum: Double) {
        spins++
        staked += betSum
        won += winSum
    }
}
