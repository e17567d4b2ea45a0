/*
 * Forwards the tournament requests to TournamentsApi, putting the arguments in the API's order and
 * handing each ApiResult back unchanged. Only getGames reshapes its answer. It takes the page's
 * value out, maps each game with the picture host from endPoint, and wraps the result in a new
 * ApiResult. enroll returns nothing.
 */
package org.galtalin.aggregator.impl.tournaments.data.datasource

import apiresult.ApiResult
import com.melvorix.onexcore.data.errors.ErrorsCode
import gamemappers.GameMapper
import network.ServiceGenerator
import org.galtalin.aggregator.impl.tournaments.data.api.TournamentsApi
import tournamentgames.TournamentsGamesResponse

/** The tournaments' requests to the back end; games' pictures lie on [endPoint]. */
class TournamentsRemoteDataSource(private val serviceGenerator: ServiceGenerator, private val endPoint: () -> String) {
    /**
     * This is a getter, so each call asks serviceGenerator for the service again instead of
     * holding one.
     */
    private val api: TournamentsApi get() = serviceGenerator.getService(TournamentsApi::class)

    suspend fun getTournament(requestId: Long, lang: String, groupId: Int, refId: Int, country: Int, token: String?) =
        api.getTournament(token, requestId, lang, groupId, refId, country)

    suspend fun getTournamentResults(
        tournamentId: Long, lang: String, groupId: Int, refId: Int, countryId: Int, placeFrom: Int, placeTo: Int, onlyPrizers: Boolean,
    ) = api.getResults(tournamentId, lang, groupId, refId, countryId, placeFrom, placeTo, onlyPrizers)

    suspend fun getParticipantResults(
        requestId: Long, token: String, lang: String, groupId: Int, refId: Int, countryId: Int, aroundCount: Int, addTop: Boolean,
    ) = api.getParticipantResults(token, requestId, lang, groupId, refId, countryId, aroundCount, addTop)

    suspend fun getPersonalInfo(token: String, tournamentId: Long, groupId: Int, lang: String) =
        api.getPersonalInfo(token, tournamentId, groupId, lang)

    /** A page of the tournament's games, made into the app's games. */
    suspend fun getGames(
        tournamentId: Long, stageId: Long?, limit: Int, country: Int, skip: Int, token: String?, lang: String, groupId: Int,
    ): ApiResult<TournamentsGamesResponse, ErrorsCode> {
        // The page is taken out of the ApiResult with extractValue before any mapping happens.
        val page = api.getGames(token, tournamentId, stageId, limit, skip, country, lang, groupId).extractValue()
        // A missing games list maps to an empty list. endPoint is called once for each game, so
        // the host is read at mapping time.
        val games = page.games.orEmpty().map { GameMapper.toGame(it, endPoint()) }
        // The new ApiResult carries the mapped games and the page's total, with both of its other
        // fields null.
        return ApiResult(TournamentsGamesResponse(games, page.total), null, null)
    }

    suspend fun enroll(token: String, tournamentId: Long) {
        // The Boolean body is dropped, and only the call and its extraction happen here.
        api.enroll(token, tournamentId).extractValue()
    }
}
