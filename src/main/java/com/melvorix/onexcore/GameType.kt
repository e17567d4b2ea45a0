package com.melvorix.onexcore

/**
 * The kind of a synthetic (virtual) game, told by its sport and sub-sport ids; it picks how the
 * game's statistic looks (backgrounds, period labels).
 */
sealed class GameType(val sportId: Long, val subSportId: Long) {
    /** The sport id that the back end's game answers carry for this kind. */
    val id: Long get() = sportId

    // The synthetic kinds are the virtual sports of their own ids (as Fifa, Pes, ... below), apart from
    // the esports disciplines that share SYNTHETIC_SPORT_ID.

    /** Synthetic football. */
    data object FootballGame : GameType(102, 0)

    /** A football simulator game (PES). */
    data object PesGame : GameType(103, 0)

    /** Marble football. */
    data object MarbleFootballGame : GameType(107, 0)

    /** A retro console football game. */
    data object SegaFootballGame : GameType(120, 0)

    /** A game played in sets (virtual volleyball): its periods are sets, not times. */
    data object SetGame : GameType(105, 0)


    // Cyber disciplines: the esports ones share the esports sport id and are told apart by their sub
    // sport id; the others are sports of their own (ids as the back end gives them).
    data object Dota2 : GameType(SYNTHETIC_SPORT_ID, 1)
    data object CounterStrike2 : GameType(SYNTHETIC_SPORT_ID, 46)
    data object LeagueOfLegends : GameType(SYNTHETIC_SPORT_ID, 2)
    data object Valorant : GameType(SYNTHETIC_SPORT_ID, 27)
    data object MortalKombat : GameType(101, 0)
    data object Fifa : GameType(102, 0)
    data object Pes : GameType(103, 0)
    data object SubwaySurfers : GameType(104, 0)
    data object Volleyball : GameType(105, 0)
    data object MarbleVolleyball : GameType(106, 0)
    data object MarbleFootball : GameType(107, 0)
    data object StarCraft : GameType(108, 0)
    data object TwentyOne : GameType(109, 0)
    data object Poker : GameType(110, 0)
    data object Bakkara : GameType(111, 0)
    data object SettoEMezzo : GameType(112, 0)
    data object Dice : GameType(113, 0)
    data object Ufc : GameType(114, 0)
    data object Sekiro : GameType(115, 0)
    data object Tekken : GameType(116, 0)
    data object TableFootballPro : GameType(117, 0)
    data object Battlegrounds : GameType(118, 0)
    data object Injustice : GameType(119, 0)
    data object SegaFootball : GameType(120, 0)
    data object MarbleMma : GameType(121, 0)
    data object MarbleBaseball : GameType(122, 0)
    data object CyberTennis : GameType(123, 0)
    data object Sonic : GameType(124, 0)
    data object AngryBirds : GameType(125, 0)
    data object Overcooked : GameType(126, 0)
    data object AssaultSquad : GameType(127, 0)
    data object Crash : GameType(128, 0)
    data object RussianLotto : GameType(129, 0)
    data object ZentaLio : GameType(130, 0)
    data object VictoryFormula : GameType(131, 0)
    data object Crystal : GameType(132, 0)

    // Cyber sports that the back end gives a sport id of their own (the universal game screen's
    // disciplines), each told apart by that id alone.
    data object CyberFootball : GameType(133, 0)
    data object ArenaOfValor : GameType(134, 0)
    data object RugbyLeague : GameType(135, 0)
    data object LeagueofLegends : GameType(136, 0)
    data object Counterstrike : GameType(137, 0)
    data object Hearthstone : GameType(138, 0)
    data object Rainbowsix : GameType(139, 0)
    data object SiegeR6 : GameType(140, 0)
    data object Warcraft3 : GameType(141, 0)
    data object Overwatch : GameType(142, 0)
    data object PUBG : GameType(143, 0)
    data object ApexLegends : GameType(144, 0)
    data object ClashofClans : GameType(145, 0)
    data object ClashRoyale : GameType(146, 0)
    data object Wildrift : GameType(147, 0)
    data object CallOfDuty : GameType(148, 0)
    data object RocketLeague : GameType(149, 0)
    data object EATennis : GameType(150, 0)
    data object Fortnite : GameType(151, 0)
    data object RB6 : GameType(152, 0)
    data object Chess : GameType(153, 0)
    data object WildRift : GameType(154, 0)
    data object StreetFighter : GameType(155, 0)
    data object FreeFire : GameType(156, 0)

    /** Ids that no kind above has. */
    data object Unknown : GameType(0, 0)

    companion object {
        const val SYNTHETIC_SPORT_ID = 40L

        /** The synthetic kinds: a game of one of these has the synthetic statistic. */
        val allGames: List<GameType> get() = listOf(FootballGame, PesGame, MarbleFootballGame, SegaFootballGame, SetGame)

        /** The kind with these ids, or [Unknown]. */
        fun from(sportId: Long, subSportId: Long): GameType =
            allGames.firstOrNull { it.sportId == sportId && it.subSportId == subSportId } ?: Unknown
    }
}
