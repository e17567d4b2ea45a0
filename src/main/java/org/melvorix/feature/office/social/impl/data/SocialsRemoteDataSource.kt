/*
 * Sends the social-network requests over the network. Each call gets a SocialsApi from the
 * injected ServiceGenerator, passes the token straight through and returns the ApiResult
 * unchanged, so callers decide how to unwrap errors.
 */
package org.melvorix.feature.office.social.impl.data

import apiresponse.AddSocialResponse
import apiresult.ApiResult
import com.melvorix.onexcore.data.errors.ErrorsCode
import network.ServiceGenerator
import socialdto.AddSocialRequest
import socialdto.SocialResponse

internal class SocialsRemoteDataSource(
    private val serviceGenerator: ServiceGenerator
) {
    /**
     * Calls createService on every request, because this class keeps no service instance of its
     * own.
     */
    fun getService(): SocialsApi {
        return serviceGenerator.createService(SocialsApi::class)
    }

    suspend fun getSocials(token: String): ApiResult<List<SocialResponse>, ErrorsCode> {
        return getService().getSocials(token)
    }

    suspend fun addSocial(
        token: String,
        addSocialRequest: AddSocialRequest
    ): ApiResult<AddSocialResponse, ErrorsCode> {
        return getService().addSocial(token, addSocialRequest)
    }
}
