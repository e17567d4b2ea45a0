package socialrepository

import socialauth.SocialAuthorization
import socialmodel.AddSocialResult
import socialmodel.SocialModel

/** The social networks linked to the user's account. */
interface SocialsRepository {
    suspend fun getSocials(): List<SocialModel>

    suspend fun addSocial(social: SocialAuthorization.Data, socialAppKey: String): AddSocialResult
}
