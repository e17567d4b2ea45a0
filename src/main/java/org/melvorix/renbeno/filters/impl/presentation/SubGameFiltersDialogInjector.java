/*
 * Fills the viewModelFactory field of a SubGameFiltersDialog for Dagger. injectMembers fetches a
 * ViewModelFactory from the provider on each call and hands it to the static setter.
 */
package org.melvorix.renbeno.filters.impl.presentation;

import dagger.MembersInjector;
import javax.inject.Provider;
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory;

public final class SubGameFiltersDialogInjector implements MembersInjector<SubGameFiltersDialog> {
    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    public SubGameFiltersDialogInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(SubGameFiltersDialog instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Writes the field directly, so the field must be reachable from this package; a null instance
     * throws NullPointerException.
     */
    public static void injectViewModelFactory(SubGameFiltersDialog instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
