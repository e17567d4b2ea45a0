package token.service

import com.melvorix.onexcore.data.errors.ErrorsCode
import core.result.ServiceResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import token.request.BonusRequest
import token.response.BonusInfo
import token.response.BonusItem

/** The back end's bonus endpoints: the account's bonus, the bonuses on offer, and asking for one. */
interface BonusService {
    @GET("/Bonus/v1/Info")
    suspend fun getBonusInfo(@Header("Authorization") token: String): ServiceResult<BonusInfo, ErrorsCode>

    @GET("/Bonus/v1/List")
    suspend fun getBonusList(@Header("Authorization") token: String): ServiceResult<List<BonusItem>, ErrorsCode>

    @POST("/Bonus/v1/Request")
    suspend fun sendRequest(@Header("Authorization") token: String, @Body request: BonusRequest): ServiceResult<BonusInfo, ErrorsCode>
}
