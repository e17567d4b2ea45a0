package org.melvorix.client1.features.main

import androidx.lifecycle.SavedStateHandle
import app.bets.navigation.BetScreenNavigator
import com.melvorix.onexuser.domain.user.UserInteractor
import org.melvorix.client1.features.appactivity.IntentProvider
import providers.InstanceProvider
import router.Router
import settings.SettingsScreenFactory

/**
 * The main activity's graph: built for the activity's [Router] (the local router), it makes the
 * main view model and the objects that open screens on that router.
 */
interface MainComponent {

    /** A new main view model kept in [savedStateHandle] (the job of MainViewModelFactory.createViewModel). */
    fun mainViewModel(savedStateHandle: SavedStateHandle): MainViewModel

    /** Builds the intents that start the main activity. */
    fun intentProvider(): IntentProvider

    /** Builds a [MainComponent]; the parameters keep the names that MainComponentFactory passes. */
    fun interface Factory {
        fun create(
            localRouter: Router,
            userInteractor: UserInteractor,
            intentProvider: IntentProvider,
            settingsScreenFactory: SettingsScreenFactory,
            betScreenNavigator: InstanceProvider<BetScreenNavigator>,
        ): MainComponent
    }
}
