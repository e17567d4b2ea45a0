package org.melvorix.feature.office.social.impl.domain.usecases

import socialmodel.SocialModel

/**
 * In GetSocialsUseCaseImpl an empty list also stands for a failed request.
 */
interface GetSocialsUseCase {
    /** Возвращает список привязанных к аккаунту социальных сетей или пустой список */
    suspend operator fun invoke(): List<SocialModel>
}
