/*
 * Dagger factory for LogoutDialogViewModel that stores fifteen providers. On each get() it asks
 * every provider once, left to right, and passes the results in the same order to newInstance and
 * on to the constructor. The two Boolean providers are unboxed to primitives on the way, and a
 * String title is passed last. Many field names do not describe the types they carry, so a value's
 * place is set by its position and generic type.
 */
package org.galtalin.logout.impl.presentation;

import authlogging.AuthFatmanLogger;

import broadcasting.GameBroadcastingServiceFactory;

import coroutines.CoroutineDispatchers;

import democonfig.ApplyDemoConfigScenario;

import shortcuts.ShortCutManager;

import authanalytics.AuthLogger;
import authanalytics.AuthRegAnalytics;

import org.melvorix.remoteconfig.domain.usecases.ClearActiveConfigUseCase;
import org.melvorix.ui_common.utils.ErrorHandler;
import org.galtalin.logout.impl.domain.usecases.LogoutUseCase;

import resources.ResourceManager;

import cleardata.StorageClearer;

import javax.inject.Provider;

public final class LogoutDialogViewModelFactory implements dagger.internal.Factory<LogoutDialogViewModel> {
    /**
     * Both flags are Provider<Boolean>, so the type system cannot tell them apart. Swapping these two
     * providers, in wiring or in get(), compiles and silently changes behavior.
     */
    public final Provider<Boolean> firstFlagProvider;
    public final Provider<Boolean> secondFlagProvider;
    /**
     * Supplies the LogoutUseCase, the third argument, right after the two flags.
     */
    public final Provider<LogoutUseCase> logoutUseCaseProvider;
    /**
     * Supplies the ClearActiveConfigUseCase, the fourth argument.
     */
    public final Provider<ClearActiveConfigUseCase> remoteConfigProvider;
    /**
     * Supplies the StorageClearer, the fifth argument.
     */
    public final Provider<StorageClearer> dataProvider;
    /**
     * Supplies the ApplyDemoConfigScenario, the sixth argument.
     */
    public final Provider<ApplyDemoConfigScenario> eventProvider;
    /**
     * Supplies the AuthRegAnalytics, the seventh argument.
     */
    public final Provider<AuthRegAnalytics> resourceProvider;
    /**
     * Supplies the AuthLogger, the eighth argument.
     */
    public final Provider<AuthLogger> navigationProvider;
    /**
     * Supplies the GameBroadcastingServiceFactory, the ninth argument.
     */
    public final Provider<GameBroadcastingServiceFactory> connectionProvider;
    public final Provider<ErrorHandler> errorHandlerProvider;
    /**
     * Supplies the ShortCutManager, the eleventh argument.
     */
    public final Provider<ShortCutManager> dialogProvider;
    /**
     * Supplies the ResourceManager, the twelfth argument.
     */
    public final Provider<ResourceManager> injectorProvider;
    /**
     * Supplies the CoroutineDispatchers, the thirteenth argument.
     */
    public final Provider<CoroutineDispatchers> analyticsProvider;
    /**
     * Supplies the AuthFatmanLogger, the fourteenth argument.
     */
    public final Provider<AuthFatmanLogger> stateProvider;
    /**
     * The title is the only String dependency; whatever the provider returns, null included,
     * reaches the constructor as is.
     */
    public final Provider<String> titleProvider;

    public LogoutDialogViewModelFactory(Provider<Boolean> firstFlagProvider, Provider<Boolean> secondFlagProvider, Provider<LogoutUseCase> logoutUseCaseProvider, Provider<ClearActiveConfigUseCase> remoteConfigProvider, Provider<StorageClearer> dataProvider, Provider<ApplyDemoConfigScenario> eventProvider, Provider<AuthRegAnalytics> resourceProvider, Provider<AuthLogger> navigationProvider, Provider<GameBroadcastingServiceFactory> connectionProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<ShortCutManager> dialogProvider, Provider<ResourceManager> injectorProvider, Provider<CoroutineDispatchers> analyticsProvider, Provider<AuthFatmanLogger> stateProvider, Provider<String> titleProvider) {
        this.firstFlagProvider = firstFlagProvider;
        this.secondFlagProvider = secondFlagProvider;
        this.logoutUseCaseProvider = logoutUseCaseProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.dataProvider = dataProvider;
        this.eventProvider = eventProvider;
        this.resourceProvider = resourceProvider;
        this.navigationProvider = navigationProvider;
        this.connectionProvider = connectionProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.dialogProvider = dialogProvider;
        this.injectorProvider = injectorProvider;
        this.analyticsProvider = analyticsProvider;
        this.stateProvider = stateProvider;
        this.titleProvider = titleProvider;
    }

    public static LogoutDialogViewModelFactory create(Provider<Boolean> firstFlagProvider, Provider<Boolean> secondFlagProvider, Provider<LogoutUseCase> logoutUseCaseProvider, Provider<ClearActiveConfigUseCase> remoteConfigProvider, Provider<StorageClearer> dataProvider, Provider<ApplyDemoConfigScenario> eventProvider, Provider<AuthRegAnalytics> resourceProvider, Provider<AuthLogger> navigationProvider, Provider<GameBroadcastingServiceFactory> connectionProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<ShortCutManager> dialogProvider, Provider<ResourceManager> injectorProvider, Provider<CoroutineDispatchers> analyticsProvider, Provider<AuthFatmanLogger> stateProvider, Provider<String> titleProvider) {
        return new LogoutDialogViewModelFactory(firstFlagProvider, secondFlagProvider, logoutUseCaseProvider, remoteConfigProvider, dataProvider, eventProvider, resourceProvider, navigationProvider, connectionProvider, errorHandlerProvider, dialogProvider, injectorProvider, analyticsProvider, stateProvider, titleProvider);
    }

    /**
     * Takes primitive booleans, so a caller without providers must give real true or false values.
     * Several parameter names here also differ from their types, and only position decides where
     * each value lands.
     */
    public static LogoutDialogViewModel newInstance(boolean firstFlag, boolean secondFlag, LogoutUseCase logoutUseCase, ClearActiveConfigUseCase clearActiveConfigUseCase, StorageClearer storageClearer, ApplyDemoConfigScenario applyDemoConfigScenario, AuthRegAnalytics resourceProvider, AuthLogger navigationDelegate, GameBroadcastingServiceFactory connectionStateProvider, ErrorHandler errorHandler, ShortCutManager dialogManager, ResourceManager resourceManager, CoroutineDispatchers coroutineDispatchers, AuthFatmanLogger betService, String title) {
        return new LogoutDialogViewModel(firstFlag, secondFlag, logoutUseCase, clearActiveConfigUseCase, storageClearer, applyDemoConfigScenario, resourceProvider, navigationDelegate, connectionStateProvider, errorHandler, dialogManager, resourceManager, coroutineDispatchers, betService, title);
    }

    @Override
    public LogoutDialogViewModel get() {
        // booleanValue() unboxes each flag, so a flag provider that returns null makes this throw
        // NullPointerException before any later provider is asked, and no view model is built. For
        // example, firstFlagProvider yielding Boolean.TRUE and secondFlagProvider yielding
        // Boolean.FALSE give newInstance(true, false, ...).
        return newInstance(this.firstFlagProvider.get().booleanValue(), this.secondFlagProvider.get().booleanValue(), this.logoutUseCaseProvider.get(), this.remoteConfigProvider.get(), this.dataProvider.get(), this.eventProvider.get(), this.resourceProvider.get(), this.navigationProvider.get(), this.connectionProvider.get(), this.errorHandlerProvider.get(), this.dialogProvider.get(), this.injectorProvider.get(), this.analyticsProvider.get(), this.stateProvider.get(), this.titleProvider.get());
    }
}
