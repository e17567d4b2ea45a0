package org.melvorix.onboarding_section.impl.domain

import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import screendata.ScreenDataProvider
import userdata.UserRepository

/**
 * The settings' onboarding sections' source, over the user and the remote config. No screen of
 * the slice lists the sections, so it has no members yet.
 */
class OnboardingSectionsDataSource(
    screenDataProvider: ScreenDataProvider,
    userRepository: UserRepository,
    remoteConfigUseCase: GetRemoteConfigUseCase,
)
