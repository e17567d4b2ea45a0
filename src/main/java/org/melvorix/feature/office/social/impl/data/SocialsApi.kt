/*
 * Retrofit endpoints for the account's linked socials. Both calls suspend, send the token in the
 * Authorization header and return an ApiResult with an ErrorsCode on failure.
 */
package org.melvorix.feature.office.social.impl.data

import apiresponse.AddSocialResponse
import apiresult.ApiResult
import com.melvorix.onexcore.data.errors.ErrorsCode
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import socialdto.AddSocialRequest
import socialdto.SocialResponse

/** The back end's endpoints of the social networks linked to the account. */
interface SocialsApi {
    /**
     * The paths start with "/", so Retrofit resolves them from the host's root, not below the base
     * URL's path.
     */
    @GET("/Account/v1/Socials")
    suspend fun getSocials(@Header("Authorization") token: String): ApiResult<List<SocialResponse>, ErrorsCode>

    @POST("/Account/v1/Socials/Add")
    suspend fun addSocial(
        @Header("Authorization") token: String,
        @Body request: AddSocialRequest,
    ): ApiResult<AddSocialResponse, ErrorsCode>
}
