package org.melvorix.client1.features.main

import androidx.lifecycle.SavedStateHandle
import app.bets.navigation.BetScreenNavigator
import com.melvorix.onexuser.domain.user.UserInteractor
import org.melvorix.client1.features.appactivity.IntentProvider
import providers.InstanceProvider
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
    private val betScreenNavigator: InstanceProvider<BetScreenNavigator>,
) : MainComponent {

    private val deepLinkDelegate by lazy { DeepLinkDelegate(localRouter, userInteractor, settingsScreenFactory, betScreenNavigator) }

    override fun mainViewModel(savedStateHandle: SavedStateHandle): MainViewModel =
        MainViewModel(localRouter, deepLinkDelegate, savedStateHandle)

    override fun intentProvider(): IntentProvider = intentProvider

    private class Factory : MainComponent.Factory {
        override fun create(
            localRouter: Router,
            userInteractor: UserInteractor,
            intentProvider: IntentProvider,
            settingsScreenFactory: SettingsScreenFactory,
            betScreenNavigator: InstanceProvider<BetScreenNavigator>,
        ): MainComponent = DaggerMainComponent(localRouter, userInteractor, intentProvider, settingsScreenFactory, betScreenNavigator)
    }

    companion object {
        /** The factory that builds main components. */
        @JvmStatic
        fun factory(): MainComponent.Factory = Factory()
    }
}
