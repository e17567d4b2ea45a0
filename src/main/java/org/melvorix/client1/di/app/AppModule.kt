package org.melvorix.client1.di.app

import app.settings2.DebugSettings
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import snackbar.SnackbarManager

/** Makes the app-wide objects of the user interface that the factories of this package hand on. */
object AppModule {
    /** The snackbar shower; the config and test settings decide nothing about it yet. */
    @Suppress("UNUSED_PARAMETER")
    fun provideSnackbarManager(configUseCase: GetRemoteConfigUseCase, settings: DebugSettings): SnackbarManager =
        SnackbarManager()
}
