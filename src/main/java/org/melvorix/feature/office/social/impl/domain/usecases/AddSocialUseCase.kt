package org.melvorix.feature.office.social.impl.domain.usecases

import socialauth.SocialAuthorization

/** Links a social network's login to the account. */
interface AddSocialUseCase {
    suspend operator fun invoke(authorizationData: SocialAuthorization.Data, socialAppKey: String)
}
