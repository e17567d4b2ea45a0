/*
 * Builds app-wide objects from the dependencies passed in. Each factory is a plain constructor
 * call that keeps no state of its own, so every call makes a new instance, and any sharing is up
 * to whoever keeps the result. Some inputs feed more than one factory: [AppConfig] goes to both
 * the core API and the navigator, and [GetRemoteConfigUseCase] goes to both the remote config
 * repository and the user limits.
 */
package org.melvorix.client1.di.app

import android.content.Context
import balance.BalanceFeature
import cache.AppCache
import client.Client
import client.ClientFactory
import com.melvorix.onexuser.domain.usecases.GetUserUseCase
import com.melvorix.onexuser.domain.user.UserInteractor
import core.CoreApi
import core.Navigator
import dagger.Lazy
import dependency.Dependency
import limits.LimitsDependency
import limits.UserLimits
import network.ServiceGenerator
import org.melvorix.core.domain.usecases.balance.IsBalanceForGamesSectionScenario
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.remoteconfig.domain.usecases.IsBettingDisabledUseCase
import remoteconfig.RemoteConfigRepository
import repository.RepositoryInterface
import service.ServiceWrapper
import settingsprefs.AppConfig
import storage.StorageService
import store.NetworkStore

/** Makes the app-wide objects that the provide-factories of this package hand on. */
object AppModuleProvides {
    /**
     * No return type is written, so Kotlin infers IsBalanceForGamesSectionScenario from the
     * constructor; it gets both the balance feature and the user interactor.
     */
    fun provideBalanceForGamesSectionScenario(balanceFeature: BalanceFeature, userInteractor: UserInteractor) =
        IsBalanceForGamesSectionScenario(balanceFeature, userInteractor)

    fun provideNetworkStore(): NetworkStore = NetworkStore()

    /**
     * The client factory arrives wrapped in Dagger's Lazy and is handed on still wrapped, so
     * making the Client does not by itself build the factory.
     */
    fun provideClient(clientFactory: Lazy<ClientFactory>): Client = Client(clientFactory)

    /**
     * Takes the same [AppConfig] that [provideNavigator] takes.
     */
    fun provideCoreApi(appConfig: AppConfig): CoreApi = CoreApi(appConfig)

    fun provideNavigator(appConfig: AppConfig): Navigator = Navigator(appConfig)

    fun provideAppCache(repository: RepositoryInterface): AppCache = AppCache(repository)

    fun provideStorageService(): StorageService = StorageService()

    fun provideLimitsDependency(dependency: Dependency): LimitsDependency = LimitsDependency(dependency)

    fun provideRemoteConfigRepository(
        context: Context,
        remoteConfig: GetRemoteConfigUseCase,
        isBettingDisabled: IsBettingDisabledUseCase,
    ): RemoteConfigRepository = RemoteConfigRepository(context, remoteConfig, isBettingDisabled)

    fun provideServiceWrapper(serviceGenerator: ServiceGenerator): ServiceWrapper = ServiceWrapper(serviceGenerator)

    /**
     * Takes the same remote config use case type as [provideRemoteConfigRepository], together with
     * the user use case.
     */
    fun provideUserLimits(remoteConfig: GetRemoteConfigUseCase, user: GetUserUseCase): UserLimits = UserLimits(remoteConfig, user)
}
