package gamescreen

import com.google.gson.annotations.SerializedName

/**
 * A cyber game's discipline section of the statistic answer ("Main" or "Game"), parsed into the
 * discipline's screen class: the title of the stage played and the maps (or rounds, games) with each
 * side's score.
 */
abstract class GameSportScreen {
    @SerializedName("title")
    val title: String? = null

    @SerializedName("maps")
    val maps: List<GameMapScore>? = null
}

/** One map of a game: its name, each side's score and whether it has been played out. */
class GameMapScore(
    @SerializedName("name") val name: String?,
    @SerializedName("score1") val score1: Int?,
    @SerializedName("score2") val score2: Int?,
    @SerializedName("finished") val finished: Boolean?,
)

class ValorantScreen : GameSportScreen()
class CyberFootballScreen : GameSportScreen()
class CyberFootballChampScreen : GameSportScreen()
class ArenaOfValorScreen : GameSportScreen()
class RugbyLeagueScreen : GameSportScreen()
class LeagueofLegendsScreen : GameSportScreen()
class CounterstrikeScreen : GameSportScreen()
class Dota2Screen : GameSportScreen()
class HearthstoneScreen : GameSportScreen()
class RainbowsixScreen : GameSportScreen()
class SiegeR6Screen : GameSportScreen()
class StarCraftScreen : GameSportScreen()
class Warcraft3Screen : GameSportScreen()
class OverwatchScreen : GameSportScreen()

/** The "Game" section that the battle-royale and mobile disciplines share. */
class GameSectionScreen : GameSportScreen()
class CallOfDutyScreen : GameSportScreen()
class RocketLeagueScreen : GameSportScreen()
class EATennisScreen : GameSportScreen()
class FortniteScreen : GameSportScreen()
class MortalKombatScreen : GameSportScreen()
class RB6Screen : GameSportScreen()
class ChessScreen : GameSportScreen()
class TekkenScreen : GameSportScreen()
class WildRiftScreen : GameSportScreen()
class StreetFighterScreen : GameSportScreen()
class FreeFireScreen : GameSportScreen()

/** The screen of a sport that has no section of its own. */
object DefaultScreen : GameSportScreen()

/** The screen of a sport whose answer is not parsed (no maps). */
object EmptyScreen : GameSportScreen()
