/*
 * Resolves the current country id as an Int: the profile's idCountry for authorized users, fetched
 * under a refreshed token, or the geo-IP info otherwise. invoke wraps both paths so that
 * cancellation propagates, while every other failure is logged through iLogManager and answered
 * with UA_COUNTRY_ID (225).
 */
package org.melvorix.client1.geo.impl.domain.usecase

import com.melvorix.onexuser.data.profile.ProfileRepository
import com.melvorix.onexuser.domain.managers.TokenRefresher
import geoip.GeoIpInfoRepository
import logging.LogManager as AuthService
import app.settings2.DebugSettings
import geo.GetCurrentCountryIdUseCase
import user.SettingsDependency
import kotlin.coroutines.cancellation.CancellationException

internal class GetCurrentCountryIdUseCaseImpl(
    private val geoIpInfoRepository: GeoIpInfoRepository,
    private val testRepository: DebugSettings,
    private val profileRepository: ProfileRepository,
    private val userRepository: SettingsDependency,
    private val tokenRefresher: TokenRefresher,
    private val iLogManager: AuthService
) : GetCurrentCountryIdUseCase {
    private suspend fun getGeoIpCountry(): Int {
        val info = geoIpInfoRepository.getGeoIpInfo(
            testRepository.isAutoTopUpEnabled(),
            testRepository.getSelectedCountry()
        )

        return info.countryId()
    }

    override suspend fun invoke(): Int {
        // Any failure other than cancellation in either branch is reported and answered with UA_COUNTRY_ID, so callers get
        // a value instead of an exception.
        return try {
            if (userRepository.isAuthorized()) {
                tokenRefresher.withRefreshedToken {
                    val profile = profileRepository.getProfile(it, false)
                    // idCountry is a string, so a non-numeric value becomes 225 without being
                    // logged: "" gives 225, while "1" gives 1.
                    profile.idCountry.toIntOrNull() ?: UA_COUNTRY_ID
                }
            } else {
                getGeoIpCountry()
            }
        } catch (cancellation: CancellationException) {
            // Rethrowing keeps coroutine cancellation working instead of turning it into a logged
            // error and a default id.
            throw cancellation
        } catch (throwable: Throwable) {
            throwable.reportError()
            UA_COUNTRY_ID
        }
    }

    private fun Throwable.reportError() {
        try {
            // The frames come from a new Exception, so they show where reporting was called, not
            // where the error arose. Only frames whose class name contains "xbet" are kept, as
            // Class:method strings.
            val stackTraceList = Exception().stackTrace
                .filter {
                    it.className.contains("xbet")
                }.map {
                    "${it.className}:${it.methodName}"
                }

            iLogManager.logError(this, "GetCurrentCountryIdUseCaseV2 $stackTraceList")
        } catch (ignored: Throwable) {
            // failures while reporting are ignored
        }
    }

    companion object {
        private const val UA_COUNTRY_ID = 225
    }
}
