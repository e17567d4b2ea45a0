package betconstructordata

import org.melvorix.bet_constructor.impl.bets.domain.models.BetModel
import players.PlayerModel

/**
 * The bet being built in the bet constructor: the players picked for each team, the bet chosen on
 * them and the sport; the make-bet sheet places what it holds.
 */
class BelbeRaLocalDataSource {
    private var players: List<PlayerModel> = emptyList()
    private var bet: BetModel? = null
    private var sportId: Long = 0L

    /** Holds [players], [bet] and [sportId] as the bet to place. */
    fun setBet(players: List<PlayerModel>, bet: BetModel, sportId: Long) {
        this.players = players
        this.bet = bet
        this.sportId = sportId
    }

    fun getPlayers(): List<PlayerModel> = players

    /** The chosen bet; fails when none is chosen yet. */
    fun getBet(): BetModel = checkNotNull(bet) { "No bet is chosen in the bet constructor" }

    fun getSportId(): Long = sportId
}
