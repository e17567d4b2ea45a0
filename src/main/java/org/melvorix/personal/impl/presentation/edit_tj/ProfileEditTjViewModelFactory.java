/*
 * Builds the Tj profile-edit view model in two stages: the constructor, or its static create
 * alias, stores fifteen injection providers, and createViewModel later resolves every one of them.
 * createViewModel then hands the results, together with a caller-supplied SavedStateHandle, to
 * newInstance. newInstance is the only place that calls the ProfileEditTjViewModel constructor, so
 * its argument order is the one that must track that constructor. The factory keeps nothing but
 * the providers, so view models built by it share only what those providers return.
 */
package org.melvorix.personal.impl.presentation.edit_tj;

import androidx.lifecycle.SavedStateHandle;

import com.melvorix.onexuser.domain.usecases.GetProfileUseCase;

import coroutines.CoroutineDispatchers;

import geo.GetCitiesUseCase;
import geo.GetCountriesUseCase;

import logging.LogManager;

import router.Router;

import org.melvorix.analytics.domain.scope.CallbackAnalytics;
import org.melvorix.personal.impl.domain.scenario.EditProfileScenario;
import org.melvorix.personal.impl.domain.usecase.GetSecurityUseCase;
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase;
import org.melvorix.ui_common.utils.ErrorHandler;

import profiledata.GetDictionariesUseCase;

import resources.ResourceManager;

import appsettings.AppSettingsManager;

import org.melvorix.analytics.domain.AnalyticsTracker;

/**
 * Holds providers rather than resolved objects, so building the factory creates no dependency; the
 * real work happens on each createViewModel call.
 */
public final class ProfileEditTjViewModelFactory {
    /**
     * Each field is a public final provider assigned once in the constructor. None is checked for
     * null, so a null provider shows up as a NullPointerException only when createViewModel calls
     * get() on it.
     */
    public final javax.inject.Provider<GetProfileUseCase> getProfileUseCase;
    public final javax.inject.Provider<GetRemoteConfigUseCase> getRemoteConfigUseCase;
    public final javax.inject.Provider<ErrorHandler> errorHandler;
    public final javax.inject.Provider<CoroutineDispatchers> coroutineDispatchers;
    public final javax.inject.Provider<Router> router;
    public final javax.inject.Provider<ResourceManager> resourceManager;
    public final javax.inject.Provider<GetCountriesUseCase> getCountriesUseCase;
    public final javax.inject.Provider<GetCitiesUseCase> getCitiesUseCase;
    public final javax.inject.Provider<GetDictionariesUseCase> getDictionariesUseCase;
    public final javax.inject.Provider<EditProfileScenario> editProfileScenario;
    public final javax.inject.Provider<AppSettingsManager> appSettingsManager;
    public final javax.inject.Provider<LogManager> logManager;
    public final javax.inject.Provider<CallbackAnalytics> callbackAnalytics;
    public final javax.inject.Provider<AnalyticsTracker> analyticsTracker;
    public final javax.inject.Provider<GetSecurityUseCase> getSecurityUseCase;

    /**
     * Parameters arrive in the same order as the fields, and as newInstance expects them after its
     * leading SavedStateHandle. Keeping these orders aligned lets a maintainer compare the long
     * positional calls line by line when a dependency is added or removed.
     */
    public ProfileEditTjViewModelFactory(javax.inject.Provider<GetProfileUseCase> getProfileUseCase,
            javax.inject.Provider<GetRemoteConfigUseCase> getRemoteConfigUseCase,
            javax.inject.Provider<ErrorHandler> errorHandler,
            javax.inject.Provider<CoroutineDispatchers> coroutineDispatchers, javax.inject.Provider<Router> router,
            javax.inject.Provider<ResourceManager> resourceManager,
            javax.inject.Provider<GetCountriesUseCase> getCountriesUseCase,
            javax.inject.Provider<GetCitiesUseCase> getCitiesUseCase,
            javax.inject.Provider<GetDictionariesUseCase> getDictionariesUseCase,
            javax.inject.Provider<EditProfileScenario> editProfileScenario,
            javax.inject.Provider<AppSettingsManager> appSettingsManager, javax.inject.Provider<LogManager> logManager,
            javax.inject.Provider<CallbackAnalytics> callbackAnalytics,
            javax.inject.Provider<AnalyticsTracker> analyticsTracker,
            javax.inject.Provider<GetSecurityUseCase> getSecurityUseCase) {
        this.getProfileUseCase = getProfileUseCase;
        this.getRemoteConfigUseCase = getRemoteConfigUseCase;
        this.errorHandler = errorHandler;
        this.coroutineDispatchers = coroutineDispatchers;
        this.router = router;
        this.resourceManager = resourceManager;
        this.getCountriesUseCase = getCountriesUseCase;
        this.getCitiesUseCase = getCitiesUseCase;
        this.getDictionariesUseCase = getDictionariesUseCase;
        this.editProfileScenario = editProfileScenario;
        this.appSettingsManager = appSettingsManager;
        this.logManager = logManager;
        this.callbackAnalytics = callbackAnalytics;
        this.analyticsTracker = analyticsTracker;
        this.getSecurityUseCase = getSecurityUseCase;
    }

    /**
     * Static alias for the constructor with the identical parameter list; it adds no checks or
     * caching, so two calls give two independent factories.
     */
    public static ProfileEditTjViewModelFactory create(
            javax.inject.Provider<GetProfileUseCase> getProfileUseCase,
            javax.inject.Provider<GetRemoteConfigUseCase> getRemoteConfigUseCase,
            javax.inject.Provider<ErrorHandler> errorHandler,
            javax.inject.Provider<CoroutineDispatchers> coroutineDispatchers, javax.inject.Provider<Router> router,
            javax.inject.Provider<ResourceManager> resourceManager,
            javax.inject.Provider<GetCountriesUseCase> getCountriesUseCase,
            javax.inject.Provider<GetCitiesUseCase> getCitiesUseCase,
            javax.inject.Provider<GetDictionariesUseCase> getDictionariesUseCase,
            javax.inject.Provider<EditProfileScenario> editProfileScenario,
            javax.inject.Provider<AppSettingsManager> appSettingsManager, javax.inject.Provider<LogManager> logManager,
            javax.inject.Provider<CallbackAnalytics> callbackAnalytics,
            javax.inject.Provider<AnalyticsTracker> analyticsTracker,
            javax.inject.Provider<GetSecurityUseCase> getSecurityUseCase) {
        return new ProfileEditTjViewModelFactory(getProfileUseCase, getRemoteConfigUseCase, errorHandler, coroutineDispatchers, router, resourceManager, getCountriesUseCase, getCitiesUseCase, getDictionariesUseCase, editProfileScenario, appSettingsManager, logManager, callbackAnalytics, analyticsTracker, getSecurityUseCase);
    }

    /**
     * Builds a view model from already-resolved dependencies, so it can be used without any
     * providers. The SavedStateHandle is the first argument, matching the position in which the
     * ProfileEditTjViewModel constructor receives it, and the fifteen dependencies follow in field
     * order.
     */
    public static ProfileEditTjViewModel newInstance(SavedStateHandle handle,
            GetProfileUseCase getProfileUseCase, GetRemoteConfigUseCase getRemoteConfigUseCase,
            ErrorHandler errorHandler, CoroutineDispatchers coroutineDispatchers,
            Router router, ResourceManager resourceManager, GetCountriesUseCase getCountriesUseCase,
            GetCitiesUseCase getCitiesUseCase, GetDictionariesUseCase getDictionariesUseCase,
            EditProfileScenario editProfileScenario, AppSettingsManager appSettingsManager,
            LogManager logManager, CallbackAnalytics callbackAnalytics,
            AnalyticsTracker analyticsTracker, GetSecurityUseCase getSecurityUseCase) {
        return new ProfileEditTjViewModel(handle, getProfileUseCase, getRemoteConfigUseCase, errorHandler, coroutineDispatchers, router, resourceManager, getCountriesUseCase, getCitiesUseCase, getDictionariesUseCase, editProfileScenario, appSettingsManager, logManager, callbackAnalytics, analyticsTracker, getSecurityUseCase);
    }

    /**
     * Resolves all fifteen providers on every call, so an unscoped binding gives each new view
     * model fresh objects while a scoped one gives shared objects. Java evaluates arguments left
     * to right, so get() runs from getProfileUseCase through getSecurityUseCase. If any get()
     * throws, the later providers are not called and no view model is created.
     */
    public ProfileEditTjViewModel createViewModel(SavedStateHandle handle) {
        return newInstance(handle, getProfileUseCase.get(), getRemoteConfigUseCase.get(), errorHandler.get(), coroutineDispatchers.get(), router.get(), resourceManager.get(), getCountriesUseCase.get(), getCitiesUseCase.get(), getDictionariesUseCase.get(), editProfileScenario.get(), appSettingsManager.get(), logManager.get(), callbackAnalytics.get(), analyticsTracker.get(), getSecurityUseCase.get());
    }
}
