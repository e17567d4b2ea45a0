package org.melvorix.renbeno.filters.impl.presentation;

import dagger.MembersInjector;
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory;

public final class SubGameFiltersDialogInjector implements MembersInjector<SubGameFiltersDialog> {
    /**
     * A plain field write with no checks. A second call replaces the earlier factory, and null is
     * stored as given.
     */
    public static void injectViewModelFactory(SubGameFiltersDialog instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
