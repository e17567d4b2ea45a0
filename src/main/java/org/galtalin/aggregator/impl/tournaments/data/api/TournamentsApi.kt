/*
 * Declares the Retrofit calls for casino tournaments and the Gson types their bodies parse into.
 * The calls fetch a tournament's info, its results table, the user's own lines and standing, and
 * pages of its games, and one call enrols the user. Each call answers with an ApiResult that
 * carries either the parsed body or an ErrorsCode. Most calls repeat the same context of language,
 * group, ref and country as query parameters. Only calls sent with a token speak for a user.
 * Almost every response field is nullable, so callers handle absent names and lists themselves.
 */
package org.galtalin.aggregator.impl.tournaments.data.api

import apiresult.ApiResult
import com.google.gson.annotations.SerializedName
import com.melvorix.onexcore.data.errors.ErrorsCode
import org.galtalin.aggregator.impl.core.data.api.GameResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/** The back end's casino tournaments: info, tables, the user's standing, games and enrolment. */
interface TournamentsApi {
    /**
     * The token may be null, and Retrofit then leaves the Authorization header out, so a guest can
     * read a tournament's info too.
     */
    @GET("Aggregator/Tournaments/ById")
    suspend fun getTournament(
        @Header("Authorization") token: String?, @Query("id") id: Long, @Query("lng") lang: String,
        @Query("group") groupId: Int, @Query("ref") refId: Int, @Query("country") country: Int,
    ): ApiResult<TournamentResponse, ErrorsCode>

    /**
     * This call takes no token. placeFrom and placeTo bound the range of places asked for, for
     * example 1 and 10 for the top of the table.
     */
    @GET("Aggregator/Tournaments/Results")
    suspend fun getResults(
        @Query("id") id: Long, @Query("lng") lang: String, @Query("group") groupId: Int, @Query("ref") refId: Int,
        @Query("country") country: Int, @Query("placeFrom") placeFrom: Int, @Query("placeTo") placeTo: Int,
        @Query("onlyPrizers") onlyPrizers: Boolean,
    ): ApiResult<ResultsResponse, ErrorsCode>

    /**
     * A token is required. aroundCount and addTop shape which lines around the user's own place
     * come back, and the answer has the same shape as getResults.
     */
    @GET("Aggregator/Tournaments/ParticipantResults")
    suspend fun getParticipantResults(
        @Header("Authorization") token: String, @Query("id") id: Long, @Query("lng") lang: String, @Query("group") groupId: Int,
        @Query("ref") refId: Int, @Query("country") country: Int, @Query("aroundCount") aroundCount: Int, @Query("addTop") addTop: Boolean,
    ): ApiResult<ResultsResponse, ErrorsCode>

    /**
     * This call sends no ref or country, only the tournament, group and language with the token.
     */
    @GET("Aggregator/Tournaments/PersonalInfo")
    suspend fun getPersonalInfo(
        @Header("Authorization") token: String, @Query("id") id: Long, @Query("group") groupId: Int, @Query("lng") lang: String,
    ): ApiResult<PersonalInfoResponse, ErrorsCode>

    /**
     * A null stageId makes Retrofit drop that query. limit and skip page the list, so limit 8 with
     * skip 0 asks for the first eight games.
     */
    @GET("Aggregator/Tournaments/Games")
    suspend fun getGames(
        @Header("Authorization") token: String?, @Query("id") id: Long, @Query("stageId") stageId: Long?, @Query("limit") limit: Int,
        @Query("skip") skip: Int, @Query("country") country: Int, @Query("lng") lang: String, @Query("group") groupId: Int,
    ): ApiResult<GamesPageResponse, ErrorsCode>

    /**
     * A POST whose body is a bare Boolean.
     */
    @POST("Aggregator/Tournaments/Enroll")
    suspend fun enroll(@Header("Authorization") token: String, @Query("id") id: Long): ApiResult<Boolean, ErrorsCode>
}

/**
 * Every field but id is nullable, so a missing name or prize fund arrives as null.
 */
data class TournamentResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String?,
    @SerializedName("kind") val kind: String?,
    @SerializedName("prizeFund") val prizeFund: Double?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("participantsCount") val participantsCount: Int?,
    @SerializedName("countryId") val countryId: Int? = null,
)

/**
 * One line of a table, used by the results, participant results and personal info answers alike.
 */
data class ResultResponse(
    @SerializedName("place") val place: Int,
    @SerializedName("userId") val userId: Long,
    @SerializedName("points") val points: Double,
    /** In a user's own line: whether the place is a prize place. */
    @SerializedName("prize") val prize: Boolean? = null,
)

data class ResultsResponse(@SerializedName("results") val results: List<ResultResponse>?)

data class PersonalInfoResponse(@SerializedName("items") val items: List<ResultResponse>?)

/**
 * total is sent beside the page's own list and is kept apart from it.
 */
data class GamesPageResponse(@SerializedName("games") val games: List<GameResponse>?, @SerializedName("total") val total: Int)
