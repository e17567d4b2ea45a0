/*
 * Builds a short profile from the cached profile's country and the current user's id and live
 * flag. It falls back to the geo country when no real country is known.
 */
package com.melvorix.onexuser.domain.scenarios

import com.melvorix.onexuser.domain.exceptions.UnauthorizedException
import com.melvorix.onexuser.domain.profile.ProfileShortInfoModel
import com.melvorix.onexuser.domain.usecases.GetProfileUseCase
import com.melvorix.onexuser.domain.usecases.GetUserUseCase

class GetShortProfileScenario(
    private val getProfileUseCase: GetProfileUseCase,
    private val getUserUseCase: GetUserUseCase,
) {

    suspend operator fun invoke(
        live: Boolean,
        geoCountryId: Int,
    ): ProfileShortInfoModel {
        // Reads the profile without a network request. A failure, or an idCountry that is not
        // numeric, gives 0.
        val realCountryId = try {
            getProfileUseCase(isNetworkRequest = false).idCountry.toIntOrNull() ?: 0
        } catch (e: Throwable) {
            0
        }

        val profileShortInfo = try {
            // Only UnauthorizedException is caught, so other errors from getUserUseCase propagate.
            // The live argument chooses between lvC and lnC.
            with(getUserUseCase()) {
                ProfileShortInfoModel(
                    countryId = realCountryId,
                    live = if (live) lvC else lnC,
                    userId = userId
                )
            }
        } catch (exception: UnauthorizedException) {
            ProfileShortInfoModel(
                countryId = 0,
                live = false,
                userId = 0
            )
        }

        // Any result with country 0 is replaced: this includes the unauthorized fallback and a
        // logged-in user with no known country. The replacement uses geoCountryId with live false
        // and userId 0, so that user's id is dropped.
        return if (profileShortInfo.countryId == DEFAULT_COUNTRY_ID) {
            ProfileShortInfoModel(
                countryId = geoCountryId,
                live = false,
                userId = 0
            )
        } else {
            profileShortInfo
        }
    }

    companion object {
        private const val DEFAULT_COUNTRY_ID = 0
    }
}
