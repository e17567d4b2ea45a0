package org.melvorix.cyber.lol.impl.data

import coroutines.CoroutineDispatchers
import heromodel.HeroStats
import heromodel.HeroWithStats
import kotlinx.coroutines.withContext
import lolmodel.CancelAutoBetUseCase
import lolmodel.HeroInfo
import network.ServiceGenerator
import org.melvorix.cyber.game.core.presentation.table_statistic_info.model.TableTeamSide
import requestparams.RequestParamsDataSource
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The back end's heroes of a LoL game's map. */
interface LolHeroesApi {
    /** Game [gameId]'s map: whether it is finished and each side's team and heroes with their counts. */
    @GET("cyberGame/v1/lol/heroes")
    suspend fun getHeroes(
        @Query("gameId") gameId: Long,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
    ): LolHeroesResponse
}

data class LolHeroesResponse(val mapFinished: Boolean?, val teams: List<LolTeamResponse>?)

data class LolTeamResponse(val side: String?, val name: String?, val image: String?, val heroes: List<LolHeroResponse>?)

data class LolHeroResponse(
    val player: String?, val hero: String?, val image: String?, val level: Int?,
    val minions: Int?, val kills: Int?, val deaths: Int?, val assists: Int?,
)

/** One side of a LoL map: its team and heroes, as heroes in play or as a finished map's heroes. */
sealed interface LolSideModel {
    val side: TableTeamSide
    val team: CancelAutoBetUseCase

    data class Live(override val side: TableTeamSide, override val team: CancelAutoBetUseCase, val heroes: List<HeroInfo>) : LolSideModel
    data class Finished(override val side: TableTeamSide, override val team: CancelAutoBetUseCase, val heroes: List<HeroWithStats>) : LolSideModel
}

/** Loads LoL maps' heroes on the io dispatcher with the user's request parameters; sides of no known colour are left out. */
class LolHeroesRepository(
    private val dispatchers: CoroutineDispatchers,
    private val serviceGenerator: ServiceGenerator,
    private val requestParams: RequestParamsDataSource,
) {
    suspend fun getSides(gameId: Long): List<LolSideModel> = withContext(dispatchers.io()) {
        val response = serviceGenerator.getService(LolHeroesApi::class).getHeroes(gameId, requestParams.getRequestParams())
        response.teams.orEmpty().mapNotNull { team ->
            val side = when (team.side) {
                "red" -> TableTeamSide.RED
                "blue" -> TableTeamSide.BLUE
                else -> return@mapNotNull null
            }
            val model = CancelAutoBetUseCase(team.name.orEmpty(), team.image.orEmpty())
            val heroes = team.heroes.orEmpty()
            if (response.mapFinished == true) {
                LolSideModel.Finished(side, model, heroes.map {
                    HeroWithStats(it.player.orEmpty(), it.hero.orEmpty(), it.image.orEmpty(), it.level ?: 0,
                        HeroStats(it.minions ?: 0, it.kills ?: 0, it.deaths ?: 0, it.assists ?: 0))
                })
            } else {
                LolSideModel.Live(side, model, heroes.map {
                    HeroInfo(it.player.orEmpty(), it.hero.orEmpty(), it.image.orEmpty(), it.level ?: 0,
                        it.minions ?: 0, it.kills ?: 0, it.deaths ?: 0, it.assists ?: 0)
                })
            }
        }
    }
}
