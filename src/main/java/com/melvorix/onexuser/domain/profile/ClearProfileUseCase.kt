package com.melvorix.onexuser.domain.profile

import com.melvorix.onexuser.data.profile.ProfileRepository

/** Drops the cached profile of the user. */
class ClearProfileUseCase(private val profileRepository: ProfileRepository) {
    fun clear() = profileRepository.clearProfile()
}
