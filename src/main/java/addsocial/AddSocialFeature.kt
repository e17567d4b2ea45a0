package addsocial

import org.melvorix.feature.office.social.impl.domain.usecases.AddSocialUseCase
import org.melvorix.feature.office.social.impl.domain.usecases.GetSocialsUseCase

/** The feature that binds a social network account to the user's ([addSocialUseCase]) and lists the bound ones ([getSocialsUseCase]). */
class AddSocialFeature(getSocials: () -> GetSocialsUseCase, addSocial: () -> AddSocialUseCase) {
    val getSocialsUseCase by lazy(getSocials)
    val addSocialUseCase by lazy(addSocial)
}
