/*
 * Resolves the current country code as a string. Authorized users get it from their profile,
 * fetched inside tokenRefresher.withRefreshedToken with the token that call supplies; otherwise
 * the geo-IP lookup answers. No errors are caught here, so any failure from the token, profile or
 * geo-IP calls reaches the caller.
 */
package org.melvorix.client1.geo.impl.domain.usecase

import com.melvorix.onexuser.data.profile.ProfileRepository
import com.melvorix.onexuser.domain.managers.TokenRefresher
import geoip.GeoIpInfoRepository
import app.settings2.DebugSettings
import usecases.GetCurrentCountryCodeUseCase
import user.SettingsDependency

internal class GetCurrentCountryCodeUseCaseImpl(
    private val geoIpInfoRepository: GeoIpInfoRepository,
    private val testRepository: DebugSettings,
    private val profileRepository: ProfileRepository,
    private val userRepository: SettingsDependency,
    private val tokenRefresher: TokenRefresher
) : GetCurrentCountryCodeUseCase {
    override suspend operator fun invoke(): String {
        return if (userRepository.isAuthorized()) {
            tokenRefresher.withRefreshedToken {
                profileRepository.getProfile(it, false).countryCode.ifEmpty {
                    // if user signed in but has no country code(did not fill profile)
                    getGeoIpCountryCode()
                }
            }
        } else {
            getGeoIpCountryCode()
        }
    }

    private suspend fun getGeoIpCountryCode(): String {
        // The two testRepository values are read again on every call and passed as the geo-IP
        // request's two arguments.
        val info = geoIpInfoRepository.getGeoIpInfo(
            testRepository.isAutoTopUpEnabled(),
            testRepository.getSelectedCountry()
        )
        return info.countryCode()
    }
}
