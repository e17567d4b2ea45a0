/*
 * Loads the user profile through token refresh and retry, and derives the country id from it. Each
 * profile read runs inside tokenRefresher.executeWithToken, so the repository gets its token from
 * the refresher, and retries repeat the whole token-plus-fetch block.
 */
package com.melvorix.onexuser.domain.profile

import com.melvorix.onexcore.data.errors.UserAuthException
import com.melvorix.onexcore.utils.ext.runCatchingWithRetry
import com.melvorix.onexuser.data.profile.ProfileRepository
import com.melvorix.onexuser.domain.managers.TokenRefresher

import models.Profile

import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ProfileInteractor(
    private val profileRepository: ProfileRepository,
    private val tokenRefresher: TokenRefresher
) {

    suspend fun getCountryIdOrEmpty(): Int {
        return try {
            // A non-numeric idCountry such as "abc" gives 0, and "7" gives 7; only
            // UserAuthException is turned into 0, other failures propagate.
            getProfileInfoSuspend(false).idCountry.toIntOrNull() ?: 0
        } catch (ex: UserAuthException) {
            0
        }
    }

    /**
     * force goes to the repository unchanged; getOrThrow rethrows the failure held by the Result
     * once retrying ends.
     */
    suspend fun getProfileInfoSuspend(force: Boolean): Profile {
        // Retries up to 10 times with a 2 second delay, except on UserAuthException
        return runCatchingWithRetry(
            "ProfileInteractor.getProfile",
            10,
            2L.toDuration(DurationUnit.SECONDS),
            listOf(UserAuthException::class.java)
        ) {
            tokenRefresher.executeWithToken { token ->
                profileRepository.getProfile(token, force)
            }
        }.getOrThrow()
    }

    fun isAuthenticated(): Boolean {
        return tokenRefresher.isAuthorized()
    }

    fun setChoiceBonus(choiceBonus: Int){
        profileRepository.setChoiceBonus(choiceBonus)
    }

    companion object
}
