/*
 * Turns the remote social calls into domain results. Each method runs inside
 * tokenRefresher.withToken, which supplies the token, then unwraps the ApiResult with extractValue
 * and maps the DTO to a domain model. Nothing here catches exceptions, so any raised by the token,
 * network or unwrap step reach the caller.
 */
package org.melvorix.feature.office.social.impl.data

import com.melvorix.onexuser.domain.managers.TokenRefresher
import kotlin.collections.map
import socialauth.SocialAuthorization
import socialdto.AddSocialRequest
import socialmapper.toAddSocialResult
import socialmapper.toSocialModel
import socialmodel.AddSocialResult
import socialmodel.SocialModel
import socialrepository.SocialsRepository

internal class SocialsRepositoryImpl(
    private val tokenRefresher: TokenRefresher,
    private val socialsRemoteDataSource: SocialsRemoteDataSource
) : SocialsRepository {
    override suspend fun getSocials(): List<SocialModel> {
        // Maps each returned item one-to-one, so an empty response gives an empty list.
        return tokenRefresher.withToken { token ->
            socialsRemoteDataSource
                .getSocials(token).extractValue()
                .map { it.toSocialModel() }
        }
    }

    override suspend fun addSocial(
        social: SocialAuthorization.Data,
        socialAppKey: String
    ): AddSocialResult {
        // Copies the four fields from the authorization data, adds the app key as applicationKey
        // and wraps them in the request's Data envelope.
        return tokenRefresher.withToken { token ->
            val request = AddSocialRequest(
                AddSocialRequest.Data(
                    socialType = social.socialType,
                    socialId = social.socialId,
                    socialToken = social.socialToken,
                    applicationKey = socialAppKey,
                    json = social.json
                )
            )
            val response = socialsRemoteDataSource.addSocial(token, request).extractValue()
            response.toAddSocialResult()
        }
    }
}
