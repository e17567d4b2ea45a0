/*
 * Fetches a LoL tournament's page from the back end on the IO dispatcher and maps the all-nullable
 * response to the tournament's info model. The call sends the champ id plus the shared request
 * parameters. toInfo then fills defaults, drops entries without an id or name, and fails the load
 * when the title is missing.
 */
package org.melvorix.cyber.section.impl.mainchamp.lol.data

import com.melvorix.onexcore.BadDataResponseException
import coroutines.CoroutineDispatchers
import description.TeamItem
import groupstage.GroupStageItems
import header.TournamentHeaderItems
import kotlinx.coroutines.withContext
import network.ServiceGenerator
import requestparams.RequestParamsDataSource
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import socialmedia.SocialMediaItem
import tournamentmodel.LolTournamentInfo
import tournamentmodel.TournamentInfoModel
import tournamentmodel.TournamentRowItem

/** The statistic back end's LoL tournament pages. */
interface LolTournamentApi {
    @GET("cyberGame/v1/lol/tournament")
    suspend fun getTournament(
        @Query("champId") champId: Long,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
    ): LolTournamentResponse
}

data class LolTournamentResponse(
    val statisticsId: Long?, val title: String?, val subtitle: String?, val startDate: String?,
    val topTeams: List<TeamResponse>?, val prizes: List<String>?, val groups: List<GroupResponse>?,
    val description: String?, val tabs: List<TabResponse>?, val statistics: Boolean?, val bets: List<String>?,
    val socialMedia: List<SocialMediaResponse>?,
) {
    data class TeamResponse(val id: Long?, val name: String?, val url: String?, val fallbackUrl: String?)
    data class GroupResponse(val name: String?, val rows: List<String>?)
    data class TabResponse(val id: Long?, val title: String?, val lines: List<String>?)
    data class SocialMediaResponse(val name: String?, val url: String?)
}

/** Loads LoL tournament [champId]'s page from the back end, off the main thread. */
class LolTournamentRepository(
    private val serviceGenerator: ServiceGenerator,
    private val requestParams: RequestParamsDataSource,
    private val dispatchers: CoroutineDispatchers,
) {
    /**
     * withContext runs the call and the mapping on the IO dispatcher and returns their result to
     * the caller's context.
     */
    suspend fun tournament(champId: Long): LolTournamentInfo = withContext(dispatchers.io()) {
        serviceGenerator.getService(LolTournamentApi::class).getTournament(champId, requestParams.getRequestParams()).toInfo()
    }

    /**
     * A missing title throws BadDataResponseException, which fails the load. Without startDate the
     * whole info part is null, so top teams, prizes, tabs, statistics and bets are dropped. Teams
     * and tabs without an id, and social links without a name, are skipped. A team is clickable
     * when its url or fallback url is not empty. Each group row gets the key group-name-index, and
     * missing lists become empty.
     */
    private fun LolTournamentResponse.toInfo() = LolTournamentInfo(
        statisticsId = statisticsId ?: 0L,
        header = TournamentHeaderItems.Header(title ?: throw BadDataResponseException(), subtitle.orEmpty()),
        info = startDate?.let { start ->
            TournamentInfoModel(
                startDate = start,
                topTeams = topTeams.orEmpty().mapNotNull { team ->
                    TeamItem(team.id ?: return@mapNotNull null, team.name.orEmpty(), team.url.orEmpty(), team.fallbackUrl.orEmpty(),
                        isClickable = !team.url.isNullOrEmpty() || !team.fallbackUrl.isNullOrEmpty())
                },
                prizeDistribution = prizes.orEmpty(),
                tabs = tabs.orEmpty().mapNotNull { tab -> TournamentInfoModel.Tab(tab.id ?: return@mapNotNull null, tab.title.orEmpty(), tab.lines.orEmpty()) },
                statistics = statistics ?: false,
                bets = bets.orEmpty(),
            )
        },
        groupStages = groups.orEmpty().map { group ->
            GroupStageItems.Group(group.name.orEmpty(), group.rows.orEmpty().mapIndexed { index, row -> TournamentRowItem("group-${group.name}-$index", row) })
        },
        description = description.orEmpty(),
        socialMedia = socialMedia.orEmpty().mapNotNull { SocialMediaItem(it.name ?: return@mapNotNull null, it.url.orEmpty()) },
    )
}
