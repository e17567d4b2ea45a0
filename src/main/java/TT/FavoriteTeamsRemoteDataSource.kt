/*
 * Sends the signed-in user's favourite-team changes to the back end through a Retrofit interface.
 * Each call is a POST with the token as its Authorization header, and add and delete also send the
 * team as the body.
 */
package TT

import UT.FavoriteTeamRequest
import network.ServiceGenerator
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** The back end's favourite teams of the signed-in user. */
class FavoriteTeamsRemoteDataSource(private val serviceGenerator: ServiceGenerator) {
    /**
     * This is a getter, so serviceGenerator is asked for the service on every call, not once.
     */
    private val service get() = serviceGenerator.getService(FavoriteTeamsService::class)

    suspend fun add(token: String, request: FavoriteTeamRequest) = service.add(token, request)

    suspend fun delete(token: String, request: FavoriteTeamRequest) = service.delete(token, request)

    suspend fun deleteAll(token: String) = service.deleteAll(token)
}

/** The favourite-team calls. */
interface FavoriteTeamsService {
    @POST("Favorite/Teams/Add")
    suspend fun add(@Header("Authorization") token: String, @Body request: FavoriteTeamRequest)

    @POST("Favorite/Teams/Delete")
    suspend fun delete(@Header("Authorization") token: String, @Body request: FavoriteTeamRequest)

    @POST("Favorite/Teams/DeleteAll")
    suspend fun deleteAll(@Header("Authorization") token: String)
}
