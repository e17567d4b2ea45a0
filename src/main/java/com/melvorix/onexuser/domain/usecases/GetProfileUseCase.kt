package com.melvorix.onexuser.domain.usecases

import com.melvorix.onexuser.data.profile.ProfileRepository
import com.melvorix.onexuser.domain.managers.TokenRefresher
import models.Profile

/**
 * The signed-in user's profile: the kept one, or with [isNetworkRequest] a fresh one from the back
 * end. Fails with UnauthorizedException when no user is signed in.
 */
class GetProfileUseCase(
    private val profileRepository: ProfileRepository,
    private val tokenRefresher: TokenRefresher,
) {
    suspend operator fun invoke(isNetworkRequest: Boolean): Profile =
        tokenRefresher.runWithToken { token -> profileRepository.getProfile(token, isNetworkRequest) }

    suspend fun getProfile(isNetworkRequest: Boolean): Profile = invoke(isNetworkRequest)
}
