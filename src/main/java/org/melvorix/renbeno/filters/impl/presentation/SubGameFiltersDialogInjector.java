package org.melvorix.renbeno.filters.impl.presentation;

import Cb.b_2;
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory;

public final class SubGameFiltersDialogInjector implements b_2<SubGameFiltersDialog> {
    /**
     * A plain field write with no checks. A second call replaces the earlier factory, and null is
     * stored as given.
     */
    public static void injectViewModelFactory(SubGameFiltersDialog instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
