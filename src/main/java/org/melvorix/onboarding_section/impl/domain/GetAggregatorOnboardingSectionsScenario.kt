package org.melvorix.onboarding_section.impl.domain

import authorization.GetAuthorizationStateUseCase
import com.melvorix.config.domain.model.settings.OnboardingSections
import com.melvorix.onexuser.domain.usecases.GetProfileUseCase
import kotlin.coroutines.cancellation.CancellationException
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase

/**
 * The casino's onboarding sections, in the order their tips come: none unless the remote config
 * has the casino onboarding; the casino tab, slots and live casino for everyone; promotions and
 * tournaments, which take an account, also for a signed-in user whose account is enabled.
 */
class GetAggregatorOnboardingSectionsScenario(
    private val getProfileUseCase: GetProfileUseCase,
    private val remoteConfigUseCase: GetRemoteConfigUseCase,
    private val appSettingsManager: GetAuthorizationStateUseCase,
) {
    suspend operator fun invoke(): List<OnboardingSections> {
        if (!remoteConfigUseCase().hasAggregatorOnboarding()) return emptyList()
        val sections = listOf(OnboardingSections.MENU_TAB_AGGREGATOR, OnboardingSections.AGGREGATOR_SLOTS, OnboardingSections.LIVE_AGGREGATOR)
        if (!appSettingsManager()) return sections
        val enabled = try {
            getProfileUseCase(false).enabled
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // no profile to be had now: the sections that need no account
            false
        }
        return if (enabled) sections + OnboardingSections.AGGREGATOR_PROMO + OnboardingSections.AGGREGATOR_TOURNAMENTS else sections
    }
}
