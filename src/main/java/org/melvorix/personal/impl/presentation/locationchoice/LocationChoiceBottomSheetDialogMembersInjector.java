/*
 * Writes a SnackbarManager and a RouterHolder straight into the fields of an existing
 * LocationChoiceBottomSheetDialog. Each call replaces the previous value, and a null dialog throws
 * NullPointerException.
 */
package org.melvorix.personal.impl.presentation.locationchoice;

import app.navbar.RouterHolder;

import snackbar.SnackbarManager;

public final class LocationChoiceBottomSheetDialogMembersInjector implements injector.MembersInjector<LocationChoiceBottomSheetDialog> {
    public static void injectSnackbarManager(LocationChoiceBottomSheetDialog instance,
            SnackbarManager snackbarManager) {
        instance.snackbarManager = snackbarManager;
    }

    public static void injectRouterHolder(LocationChoiceBottomSheetDialog instance,
            RouterHolder routerHolder) {
        instance.routerHolder = routerHolder;
    }
}
