/*
 * Creates location-choice view models: four providers are held, and createViewModel resolves them
 * and appends the caller's SavedStateHandle as the last constructor argument. The
 * LocationChoiceScreenParams also come through a provider. As a result, the screen parameters a
 * view model sees are whatever that provider returns at creation time, not a value fixed when the
 * factory was built.
 */
package org.melvorix.personal.impl.presentation.locationchoice;

import androidx.lifecycle.SavedStateHandle;

import coroutines.CoroutineDispatchers;

import locations.LocationChoiceInteractor;
import locations.LocationChoiceRouter;

import org.melvorix.personal.api.presentation.model.location_params.LocationChoiceScreenParams;

public final class LocationChoiceViewModelFactory {
    public final javax.inject.Provider<LocationChoiceScreenParams> locationChoiceScreenParams;
    public final javax.inject.Provider<LocationChoiceInteractor> locationChoiceInteractor;
    public final javax.inject.Provider<LocationChoiceRouter> locationChoiceRouter;
    public final javax.inject.Provider<CoroutineDispatchers> coroutineDispatchers;

    /**
     * Providers are stored unresolved and unchecked; a null one shows up as a NullPointerException
     * in createViewModel.
     */
    public LocationChoiceViewModelFactory(
            javax.inject.Provider<LocationChoiceScreenParams> locationChoiceScreenParams,
            javax.inject.Provider<LocationChoiceInteractor> locationChoiceInteractor,
            javax.inject.Provider<LocationChoiceRouter> locationChoiceRouter,
            javax.inject.Provider<CoroutineDispatchers> coroutineDispatchers) {
        this.locationChoiceScreenParams = locationChoiceScreenParams;
        this.locationChoiceInteractor = locationChoiceInteractor;
        this.locationChoiceRouter = locationChoiceRouter;
        this.coroutineDispatchers = coroutineDispatchers;
    }

    public static LocationChoiceViewModelFactory create(
            javax.inject.Provider<LocationChoiceScreenParams> locationChoiceScreenParams,
            javax.inject.Provider<LocationChoiceInteractor> locationChoiceInteractor,
            javax.inject.Provider<LocationChoiceRouter> locationChoiceRouter,
            javax.inject.Provider<CoroutineDispatchers> coroutineDispatchers) {
        return new LocationChoiceViewModelFactory(locationChoiceScreenParams, locationChoiceInteractor, locationChoiceRouter, coroutineDispatchers);
    }

    /**
     * Takes the handle last, matching the LocationChoiceViewModel constructor. Since no providers
     * are involved, callers can build a view model from plain objects.
     */
    public static LocationChoiceViewModel newInstance(LocationChoiceScreenParams locationChoiceScreenParams,
            LocationChoiceInteractor locationChoiceInteractor, LocationChoiceRouter locationChoiceRouter,
            CoroutineDispatchers coroutineDispatchers, SavedStateHandle handle) {
        return new LocationChoiceViewModel(locationChoiceScreenParams, locationChoiceInteractor, locationChoiceRouter, coroutineDispatchers, handle);
    }

    /**
     * Resolves params, interactor, router and dispatchers in that order before the constructor
     * runs. A failing get() stops creation, so no partly built view model is returned.
     */
    public LocationChoiceViewModel createViewModel(SavedStateHandle handle) {
        return newInstance(locationChoiceScreenParams.get(), locationChoiceInteractor.get(), locationChoiceRouter.get(), coroutineDispatchers.get(), handle);
    }
}
