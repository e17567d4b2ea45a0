/*
 * Fetches a game's statistics JSON from the back end and turns it into a UniversalGameResponse,
 * which holds a sport-specific screen model plus the general GameStatistic.
 * getUniversalGameResponse calls getGameStatisticJson, then uses resolveGameScreen to pick the
 * JSON key and the screen class. It parses both that section and the whole object with the shared
 * Gson. A server error yields an empty object instead of a failure, so parsing continues with no
 * data and the screen falls back to a default.
 */
package org.melvorix.cyber.game.universal.impl.data.source

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.melvorix.onexcore.GameType
import com.melvorix.onexcore.data.model.ServerException
import gameresponse.GameStatistic
import gameresponse.UniversalGameResponse
import gamescreen.ArenaOfValorScreen
import gamescreen.CallOfDutyScreen
import gamescreen.ChessScreen
import gamescreen.CounterstrikeScreen
import gamescreen.CyberFootballChampScreen
import gamescreen.CyberFootballScreen
import gamescreen.DefaultScreen
import gamescreen.Dota2Screen
import gamescreen.EATennisScreen
import gamescreen.EmptyScreen
import gamescreen.FortniteScreen
import gamescreen.FreeFireScreen
import gamescreen.GameSectionScreen
import gamescreen.GameSportScreen
import gamescreen.HearthstoneScreen
import gamescreen.LeagueofLegendsScreen
import gamescreen.MortalKombatScreen
import gamescreen.OverwatchScreen
import gamescreen.RB6Screen
import gamescreen.RainbowsixScreen
import gamescreen.RocketLeagueScreen
import gamescreen.RugbyLeagueScreen
import gamescreen.SiegeR6Screen
import gamescreen.StarCraftScreen
import gamescreen.StreetFighterScreen
import gamescreen.TekkenScreen
import gamescreen.ValorantScreen
import gamescreen.Warcraft3Screen
import gamescreen.WildRiftScreen
import org.melvorix.cyber.game.universal.impl.data.CyberUniversalApi
import network.ServiceGenerator

internal class CyberUniversalRemoteDataSource(
    serviceGenerator: ServiceGenerator,
    private val gson: Gson,
) {

    companion object {
        private fun createApiService(
            generator: ServiceGenerator
        ): CyberUniversalApi = generator.getService(CyberUniversalApi::class)
    }

    /**
     * Asks the generator for the API service on every call instead of keeping an instance in a
     * field.
     */
    private val apiServiceProvider: () -> CyberUniversalApi = {
        createApiService(serviceGenerator)
    }

    suspend fun getGameStatisticJson(
        gameId: Long,
        partner: Int,
        groupId: Int,
        country: Int,
        lng: String,
    ): JsonObject = with(apiServiceProvider()) {
        // Named arguments keep each value on the right parameter, even though the order here
        // differs from this method's own parameter list.
        getGameStatistic(
            gameId = gameId,
            country = country,
            groupId = groupId,
            lng = lng,
            partner = partner,
        ).extractValue()
    }

    suspend fun getUniversalGameResponse(
        gameId: Long,
        partner: Int,
        groupId: Int,
        country: Int,
        lng: String,
        sportId: Long,
        champId: Long,
    ): UniversalGameResponse {
        // The back end's error answer (no statistic for the game) is parsed as an empty game; any
        // other failure, cancellation included, propagates to the caller.
        val jsonResponse = try {
            getGameStatisticJson(
                gameId = gameId,
                partner = partner,
                groupId = groupId,
                country = country,
                lng = lng
            )
        } catch (error: ServerException) {
            // With an empty object, every later key lookup returns null and both parses still run,
            // so this error turns into a default screen instead of an exception.
            JsonObject()
        }

        // Sport 40 gets its screen without parsing the response
        val screen: GameSportScreen? = if (sportId == 40L) {
            // This is used as is, so for this sport nothing in the response can change the screen,
            // and resolveGameScreen is never called.
            EmptyScreen
        } else {
            // For any other sport, the key and class come from resolveGameScreen. For example, a
            // Dota2 id gives ("Main", Dota2Screen), so the screen is parsed from response["Main"].
            val config = resolveGameScreen(sportId, champId)
            // get returns null when the key is absent, as it always is after a ServerException,
            // and Gson's fromJson returns null for a null element, which leaves screen null.
            val scopeJson = jsonResponse.asJsonObject.get(config.first)
            gson.fromJson(scopeJson, config.second)
        }
        // The whole object is parsed here, not just the screen's section. An empty object gives an
        // instance whose fields stay at their defaults.
        val model = gson.fromJson(jsonResponse, GameStatistic::class.java)

        // A null screen falls back to DefaultScreen, so the response always carries a non-null
        // screen.
        return UniversalGameResponse(screen ?: DefaultScreen, model)
    }

    /**
     * Maps a sport id to the key of its screen section in the JSON and the class to parse that
     * section into. Branches are checked from top to bottom and the first matching id wins. An id
     * that matches no branch gets ("Main", DefaultScreen), the same class that
     * getUniversalGameResponse uses when parsing yields nothing.
     */
    fun resolveGameScreen(
        sportId: Long,
        champId: Long
    ): Pair<String, Class<out GameSportScreen>> {
        return when {
            sportId == GameType.Valorant.id -> "Main" to ValorantScreen::class.java
            sportId == GameType.CyberFootball.id -> {
                // This championship has its own screen model
                if (champId == 2566618L) {
                    "Main" to CyberFootballChampScreen::class.java
                } else {
                    "Main" to CyberFootballScreen::class.java
                }
            }

            sportId == GameType.ArenaOfValor.id -> "Main" to ArenaOfValorScreen::class.java
            sportId == GameType.RugbyLeague.id -> "Main" to RugbyLeagueScreen::class.java
            sportId == GameType.LeagueofLegends.id -> "Main" to LeagueofLegendsScreen::class.java
            sportId == GameType.Counterstrike.id -> "Main" to CounterstrikeScreen::class.java
            sportId == GameType.Dota2.id -> "Main" to Dota2Screen::class.java
            sportId == GameType.Hearthstone.id -> "Main" to HearthstoneScreen::class.java
            sportId == GameType.Rainbowsix.id -> "Main" to RainbowsixScreen::class.java
            sportId == GameType.SiegeR6.id -> "Main" to SiegeR6Screen::class.java
            sportId == GameType.StarCraft.id -> "Main" to StarCraftScreen::class.java
            sportId == GameType.Warcraft3.id -> "Main" to Warcraft3Screen::class.java
            sportId == GameType.Overwatch.id -> "Main" to OverwatchScreen::class.java
            // These five sports read the "Game" key instead of "Main", and all of them share
            // GameSectionScreen.
            sportId == GameType.PUBG.id ||
                    sportId == GameType.ApexLegends.id ||
                    sportId == GameType.ClashofClans.id ||
                    sportId == GameType.ClashRoyale.id ||
                    sportId == GameType.Wildrift.id -> "Game" to GameSectionScreen::class.java

            sportId == GameType.CallOfDuty.id -> "Main" to CallOfDutyScreen::class.java
            sportId == GameType.RocketLeague.id -> "Main" to RocketLeagueScreen::class.java
            sportId == GameType.EATennis.id -> "Main" to EATennisScreen::class.java
            sportId == GameType.Fortnite.id -> "Main" to FortniteScreen::class.java
            sportId == GameType.MortalKombat.id -> "Main" to MortalKombatScreen::class.java
            sportId == GameType.RB6.id -> "Main" to RB6Screen::class.java
            sportId == GameType.Chess.id -> "Main" to ChessScreen::class.java
            sportId == GameType.Tekken.id -> "Main" to TekkenScreen::class.java
            sportId == GameType.WildRift.id -> "Main" to WildRiftScreen::class.java
            sportId == GameType.StreetFighter.id -> "Main" to StreetFighterScreen::class.java
            sportId == GameType.FreeFire.id -> "Main" to FreeFireScreen::class.java
            else -> "Main" to DefaultScreen::class.java
        }
    }
}
