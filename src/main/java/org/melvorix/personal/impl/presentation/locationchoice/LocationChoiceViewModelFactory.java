package org.melvorix.personal.impl.presentation.locationchoice;

import androidx.lifecycle.SavedStateHandle;

import coroutines.CoroutineDispatchers;

import locations.LocationChoiceInteractor;
import locations.LocationChoiceRouter;

import org.melvorix.personal.api.presentation.model.location_params.LocationChoiceScreenParams;

/**
 * The screen parameters arrive through the same kind of wrapper as the services. They are read
 * again via get() on each createViewModel call rather than fixed at construction.
 */
public final class LocationChoiceViewModelFactory {
    public final zc.a_2<LocationChoiceScreenParams> locationChoiceScreenParams;
    public final zc.a_2<LocationChoiceInteractor> locationChoiceInteractor;
    public final zc.a_2<LocationChoiceRouter> locationChoiceRouter;
    public final zc.a_2<CoroutineDispatchers> coroutineDispatchers;

    public LocationChoiceViewModelFactory(
            zc.a_2<LocationChoiceScreenParams> locationChoiceScreenParams,
            zc.a_2<LocationChoiceInteractor> locationChoiceInteractor,
            zc.a_2<LocationChoiceRouter> locationChoiceRouter,
            zc.a_2<CoroutineDispatchers> coroutineDispatchers) {
        this.locationChoiceScreenParams = locationChoiceScreenParams;
        this.locationChoiceInteractor = locationChoiceInteractor;
        this.locationChoiceRouter = locationChoiceRouter;
        this.coroutineDispatchers = coroutineDispatchers;
    }

    public static LocationChoiceViewModelFactory create(
            zc.a_2<LocationChoiceScreenParams> locationChoiceScreenParams,
            zc.a_2<LocationChoiceInteractor> locationChoiceInteractor,
            zc.a_2<LocationChoiceRouter> locationChoiceRouter,
            zc.a_2<CoroutineDispatchers> coroutineDispatchers) {
        return new LocationChoiceViewModelFactory(locationChoiceScreenParams, locationChoiceInteractor, locationChoiceRouter, coroutineDispatchers);
    }

    /**
     * Here the handle is the last argument. Callers going through createViewModel need not track
     * this, but direct callers of newInstance must pass it in this position.
     */
    public static LocationChoiceViewModel newInstance(LocationChoiceScreenParams locationChoiceScreenParams,
            LocationChoiceInteractor locationChoiceInteractor, LocationChoiceRouter locationChoiceRouter,
            CoroutineDispatchers coroutineDispatchers, SavedStateHandle handle) {
        return new LocationChoiceViewModel(locationChoiceScreenParams, locationChoiceInteractor, locationChoiceRouter, coroutineDispatchers, handle);
    }

    public LocationChoiceViewModel createViewModel(SavedStateHandle handle) {
        return newInstance(locationChoiceScreenParams.get(), locationChoiceInteractor.get(), locationChoiceRouter.get(), coroutineDispatchers.get(), handle);
    }
}
