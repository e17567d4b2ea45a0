package org.melvorix.feature.office.social.impl.domain.usecases

import socialmodel.SocialModel
import socialrepository.SocialsRepository

internal class GetSocialsUseCaseImpl(
    private val socialsRepository: SocialsRepository
) : GetSocialsUseCase {
    /** Возвращает список привязанных к аккаунту социальных сетей или пустой список */
    override suspend fun invoke(): List<SocialModel> {
        return try {
            socialsRepository.getSocials()
        } catch (throwable: Throwable) {
            emptyList()
        }
    }
}
