package org.melvorix.client1.features.main

import androidx.lifecycle.SavedStateHandle
import com.melvorix.onexuser.domain.user.UserInteractor
import org.melvorix.client1.features.appactivity.IntentProvider
import router.Router
import settings.SettingsScreenFactory

/**
 * The main component, kept by hand as a generated one would be: one [DeepLinkDelegate] for the
 * local router, a new [MainViewModel] on each request.
 */
class DaggerMainComponent private constructor(
    private val localRouter: Router,
    private val userInteractor: UserInteractor,
    private val intentProvider: IntentProvider,
    private val settingsScreenFactory: SettingsScreenFactory,
) : MainComponent {

    private val deepLinkDelegate by lazy { DeepLinkDelegate(localRouter, userInteractor, settingsScreenFactory) }

    override fun mainViewModel(savedStateHandle: SavedStateHandle): MainViewModel =
        MainViewModel(localRouter, deepLinkDelegate, savedStateHandle)

    override fun intentProvider(): IntentProvider = intentProvider

    private class Factory : MainComponent.Factory {
        override fun create(
            localRouter: Router,
            userInteractor: UserInteractor,
            intentProvider: IntentProvider,
            settingsScreenFactory: SettingsScreenFactory,
        ): MainComponent = DaggerMainComponent(localRouter, userInteractor, intentProvider, settingsScreenFactory)
    }

    companion object {
        /** The factory that builds main components. */
        @JvmStatic
        fun factory(): MainComponent.Factory = Factory()
    }
}
