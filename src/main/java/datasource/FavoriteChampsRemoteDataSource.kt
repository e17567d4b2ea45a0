/*
 * Sends the user's favourite-championship changes to the back end: each method hands its token and
 * request to a Retrofit service, which posts to one endpoint and returns nothing.
 */
package datasource

import network.ServiceGenerator
import request.AddChampRequest
import request.DeleteChampRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** The back end's favourite championships of the signed-in user. */
class FavoriteChampsRemoteDataSource(private val serviceGenerator: ServiceGenerator) {
    /**
     * A getter, so the service is asked of serviceGenerator on every call rather than kept.
     */
    private val service get() = serviceGenerator.getService(FavoriteChampsService::class)

    suspend fun addChamp(token: String, addChampRequest: AddChampRequest) = service.add(token, addChampRequest)

    suspend fun deleteChamp(token: String, deleteChampRequest: DeleteChampRequest) = service.delete(token, deleteChampRequest)

    suspend fun deleteAllChamps(token: String) = service.deleteAll(token)
}

/** The favourite-championship calls. */
interface FavoriteChampsService {
    @POST("Favorite/Champs/Add")
    suspend fun add(@Header("Authorization") token: String, @Body request: AddChampRequest)

    @POST("Favorite/Champs/Delete")
    suspend fun delete(@Header("Authorization") token: String, @Body request: DeleteChampRequest)

    /**
     * Carries no body; only the Authorization token says whose favourites to clear.
     */
    @POST("Favorite/Champs/DeleteAll")
    suspend fun deleteAll(@Header("Authorization") token: String)
}
