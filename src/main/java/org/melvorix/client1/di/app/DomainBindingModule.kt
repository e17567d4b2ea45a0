/*
 * Pairs domain-layer implementation classes with the types the rest of the app requests: in each
 * abstract function the parameter is the concrete class and the return type is what callers
 * receive. The companion object adds two objects made by direct constructor calls, a
 * LocalizationManager wrapping a LanguageRepository and an ApplicationSettingsUseCase wrapping a
 * DomainSource. That DomainSource is the type RepositoryBindingModule.bindApplicationSettings
 * pairs with ApplicationSettingsRepositoryImpl, so the two modules are linked through it.
 */
package org.melvorix.client1.di.app

import coupon.CalculateCouponCoefUseCase
import coupon.GetBetEventModelListUseCase
import coupon.GetBetEventsCountUseCase
import lastactions.SportLastActionsInteractor
import com.melvorix.onexcore.domain.usecase.ApplicationSettingsUseCase
import com.melvorix.onexuser.domain.managers.ManagerMarker
import betconfig.BetConfigInteractor
import betconfig.CancelAutoBetUseCase
import appsettings.DomainSource
import appsettings.PrefsSettings
import payout.PossiblePayoutUseCase
import org.melvorix.client1.configs.remote.domain.BetConfigInteractorImpl
import org.melvorix.client1.configs.remote.domain.CommonConfigManagerImpl
import org.melvorix.client1.new_arch.repositories.settings.PrefsSettingsManagerImpl
import org.melvorix.client1.providers.FeatureOneXGamesManagerImpl
import org.melvorix.domain.betting.impl.interactors.feed.favorites.SportLastActionsInteractorImpl
import org.melvorix.domain.betting.impl.usecases.coupon.CalculateCouponCoefUseCaseImpl
import org.melvorix.domain.betting.impl.usecases.coupon.GetBetEventsCountUseCaseImpl
import org.melvorix.domain.betting.impl.usecases.coupon.PromoCodeInfo
import org.melvorix.onexlocalization.LanguageRepository
import org.melvorix.onexlocalization.LocalizationManager
import payoutimpl.CalculatePossiblePayoutUseCaseImpl

interface DomainBindingModule {

    fun bindCommonConfig(commonConfigManager: CommonConfigManagerImpl): CancelAutoBetUseCase

    fun bindSportLastActions(sportLastActionsInteractorImpl: SportLastActionsInteractorImpl): SportLastActionsInteractor

    /**
     * FeatureOneXGamesManagerImpl is exposed only as ManagerMarker, so callers typed against that
     * marker see only what ManagerMarker declares.
     */
    fun bindOneXGamesManager(featureOneXGamesManagerImpl: FeatureOneXGamesManagerImpl): ManagerMarker

    fun bindBetConfig(betConfigInteractorImpl: BetConfigInteractorImpl): BetConfigInteractor

    fun bindGetBetEventModelList(getBetEventModelListUseCaseImpl: PromoCodeInfo): GetBetEventModelListUseCase

    fun bindGetBetEventsCount(getBetEventsCountUseCaseImpl: GetBetEventsCountUseCaseImpl): GetBetEventsCountUseCase

    fun bindPrefsSettings(prefsSettingsManagerImpl: PrefsSettingsManagerImpl): PrefsSettings

    fun bindCalculateCouponCoef(calculateCouponCoefUseCaseImpl: CalculateCouponCoefUseCaseImpl): CalculateCouponCoefUseCase

    /**
     * The implementation comes from the payoutimpl package while the returned
     * PossiblePayoutUseCase comes from payout, so consumers depend only on the interface package.
     */
    fun bindCalculatePossiblePayout(calculatePossiblePayoutUseCaseImpl: CalculatePossiblePayoutUseCaseImpl): PossiblePayoutUseCase

    companion object DomainProvidersHolder {
        /**
         * Each call constructs a fresh LocalizationManager around the given repository; nothing in
         * this function caches it.
         */
        fun createLocalizationManager(languageRepository: LanguageRepository): LocalizationManager =
            LocalizationManager(languageRepository)

        /**
         * Each call constructs a new use case around the given DomainSource; nothing here caches
         * it, so sharing one instance depends on how the result is held by whoever calls this.
         */
        fun createApplicationSettingsUseCase(applicationSettingsRepository: DomainSource): ApplicationSettingsUseCase =
            ApplicationSettingsUseCase(applicationSettingsRepository)
    }
}
