/*
 * Declares the component contract and the factory that builds it. A caller supplies the nineteen
 * inputs to ComponentFactory.create and gets back a RenbeNoComponent. DelegatingRenbeNoComponent
 * obtains its component from ComponentFactoryProvider.factory() and forwards to it.
 */
package renbeno.core.di

import coefview.CoefViewPrefsRepositoryProvider
import com.melvorix.onexuser.data.profile.ProfileRepository
import com.melvorix.onexuser.domain.managers.TokenRefresher
import coroutines.CoroutinesLib
import database.DatabaseDataSource
import settings.ApplicationSettingsDataSource
import datasource.BalanceDependency
import requestparams.RequestParamsDataSource
import events.EventGroupRepository
import events.EventRepository
import geo.GetCurrentCountryIdUseCase
import lastactions.SportLastActionsInteractor
import parser.MarketParser
import network.ServiceGenerator
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import resources.ResourceManager
import statistic.PutStatisticHeaderDataUseCase
import time.TokenStorage
import user.SettingsDependency

/**
 * The component is itself a RenbeNoDependencies, so whatever the factory builds can be passed
 * anywhere the dependencies are expected.
 */
interface RenbeNoComponent : RenbeNoDependencies {
    /**
     * Nested inside the component, so the factory type is named RenbeNoComponent.ComponentFactory.
     * It declares only creation, and the component it returns adds no members beyond
     * RenbeNoDependencies.
     */
    interface ComponentFactory {
        /**
         * Every parameter is non-nullable, so all nineteen inputs must exist before the graph can
         * be built. A parameter's name does not always describe its type; for example,
         * userRepository is a SettingsDependency, so wire each input by its type.
         */
        fun create(
            coroutinesLib: CoroutinesLib,
            serviceGenerator: ServiceGenerator,
            requestParamsDataSource: RequestParamsDataSource,
            sportLastActionsInteractor: SportLastActionsInteractor,
            getLocalTimeWithDiffUseCase: TokenStorage,
            userRepository: SettingsDependency,
            resourceManager: ResourceManager,
            coefViewPrefsRepositoryProvider: CoefViewPrefsRepositoryProvider,
            databaseDataSource: DatabaseDataSource,
            profileRepository: ProfileRepository,
            tokenRefresher: TokenRefresher,
            putStatisticHeaderDataUseCase: PutStatisticHeaderDataUseCase,
            getRemoteConfigUseCase: GetRemoteConfigUseCase,
            deviceDataSource: BalanceDependency,
            applicationSettingsDataSource: ApplicationSettingsDataSource,
            eventGroupRepository: EventGroupRepository,
            eventRepository: EventRepository,
            marketParser: MarketParser,
            getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase
        ): RenbeNoComponent
    }
}
