package org.melvorix.cyber.game.core.data.datasource

import network.ServiceGenerator
import requestparams.RequestParamsDataSource
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** A team's entry of a composition answer. */
data class PlayersCompositionResponse(val teamName: String?, val players: List<PlayerCompositionResponse>?)

/** A player of a composition answer: nickname, role, most played hero (MOBA games) and photo. */
data class PlayerCompositionResponse(val name: String?, val role: String?, val hero: String?, val image: String?)

/** The back end's team compositions of a discipline. */
interface PlayersCompositionApi {
    @GET("cyberGame/v1/composition/{discipline}")
    suspend fun getComposition(
        @Path("discipline") discipline: String,
        @Query("team1") firstTeamName: String,
        @Query("team2") secondTeamName: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
    ): List<PlayersCompositionResponse>
}

/** Asks the back end for the players of two teams (the second name may be empty), a discipline each. */
class PlayersCompositionRemoteDataSource(
    private val serviceGenerator: ServiceGenerator,
    private val requestParams: RequestParamsDataSource,
) {
    private suspend fun get(discipline: String, first: String, second: String, extra: Map<String, Any> = emptyMap()) =
        serviceGenerator.getService(PlayersCompositionApi::class).getComposition(discipline, first, second, requestParams.getRequestParams() + extra)

    suspend fun getDotaPlayersComposition(first: String, second: String) = get("dota", first, second)
    suspend fun getCounterStrikePlayersComposition(first: String, second: String) = get("cs", first, second)
    suspend fun getValorantPlayersComposition(first: String, second: String) = get("valorant", first, second)
    suspend fun getRainbowSixPlayersComposition(first: String, second: String) = get("rainbow", first, second)

    /** LoL's answer comes in versions; [version] picks it. */
    suspend fun getLolPlayersComposition(first: String, second: String, version: Int) =
        get("lol", first, second, mapOf("version" to version))
}
