/*
 * Links a social-network account by passing the authorization data and app key to the repository.
 */
package org.melvorix.feature.office.social.impl.domain.usecases

import socialauth.SocialAuthorization
import socialrepository.SocialsRepository

internal class AddSocialUseCaseImpl(
    private val socialsRepository: SocialsRepository
) : AddSocialUseCase {
    /**
     * @param authorizationData - данные от социальной сети.
     * @param socialAppKey - ключ приложения.
     */
    override suspend fun invoke(authorizationData: SocialAuthorization.Data, socialAppKey: String) {
        // The returned AddSocialResult is dropped, so callers get back only an exception the
        // repository throws.
        socialsRepository.addSocial(authorizationData, socialAppKey)
    }
}
