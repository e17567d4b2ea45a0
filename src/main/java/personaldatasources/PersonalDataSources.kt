package personaldatasources

import network.ServiceGenerator
import personalmodels.CupServiceProfileRequest
import personalmodels.CupServiceTokenResponse
import personalmodels.DocumentModel
import personalmodels.DocumentResponse
import personalmodels.PersonalResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.concurrent.ConcurrentHashMap

/** The back end's list of the identity documents a country's users may give. */
class DocumentsRemoteDataSource(private val serviceGenerator: ServiceGenerator) {
    private val api get() = serviceGenerator.getService(DocumentsApi::class)

    suspend fun fetchDocuments(countryId: Int, language: String, partnerId: Int): PersonalResponse<List<DocumentResponse>> =
        api.getDocumentTypes(countryId, language, partnerId)

    interface DocumentsApi {
        @GET("/Account/v1/GetDocumentTypes")
        suspend fun getDocumentTypes(
            @Query("countryId") countryId: Int,
            @Query("lng") language: String,
            @Query("partner") partnerId: Int,
        ): PersonalResponse<List<DocumentResponse>>
    }
}

/** The document lists loaded so far, by country, for as long as the app runs. */
class DocumentsLocalDataSource {
    private val documents = ConcurrentHashMap<Int, List<DocumentModel>>()

    /** The kept list of [countryId]; empty when none is kept. */
    fun getDocuments(countryId: Int): List<DocumentModel> = documents[countryId].orEmpty()

    fun saveDocuments(countryId: Int, list: List<DocumentModel>) {
        documents[countryId] = list
    }
}

/** Sends the user's profile to the identity check. */
class CupServiceProfileRemoteDataSource(private val serviceGenerator: ServiceGenerator) {
    suspend fun sendProfile(token: String, profile: CupServiceProfileRequest): PersonalResponse<CupServiceTokenResponse> =
        serviceGenerator.getService(CupServiceApi::class).sendProfile(token, profile)

    interface CupServiceApi {
        @POST("/Account/v1/Mb/SendProfileToCheck")
        suspend fun sendProfile(
            @Header("Authorization") token: String,
            @Body profile: CupServiceProfileRequest,
        ): PersonalResponse<CupServiceTokenResponse>
    }
}
