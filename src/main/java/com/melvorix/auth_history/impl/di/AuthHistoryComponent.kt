/*
 * Wires the authorization history screen by hand. Lazy fields build the dispatchers, the error
 * handling, the repository factory and the view-model factory the first time they are read, and
 * inject hands the fragment its members. Each dependency given to the generated factories is a
 * lambda, so app-graph services, the config and the balance interactor are read when a factory
 * asks for them, not when the component is made.
 */
package com.melvorix.auth_history.impl.di

import android.content.Context
import app.navbar.RouterHolder
import authhistory.AuthHistoryScreenFactory
import balance.BalanceInteractor
import com.google.gson.Gson
import com.melvorix.auth_history.impl.data.repositories.AuthHistoryRepositoryImplFactory
import com.melvorix.auth_history.impl.presentation.fragments.AuthHistoryFragment
import com.melvorix.auth_history.impl.presentation.fragments.AuthHistoryFragmentMembersInjector
import com.melvorix.auth_history.impl.presentation.fragments.AuthHistoryViewModel
import com.melvorix.auth_history.impl.presentation.fragments.AuthHistoryViewModelFactory
import config.ConfigRepository
import config.RemoteConfig
import coroutines.CoroutineDispatchers
import dialogs.ActionDialogManager
import errorhandling.ErrorHandlerFactory
import historyapi.HistoryApi
import lottie.LottieEmptyConfigurator
import org.melvorix.client1.di.app.AppGraph
import org.melvorix.client1.util.Foreground
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import resources.ResourceManager
import snackbar.SnackbarManager

/**
 * The authorization history screen's graph on the app-wide singletons of [appGraph]: the
 * repository reads the history through the app's Retrofit services with the user's token; the
 * screen's view model and members come from the files' own factory and injector.
 */
class AuthHistoryComponent(
    private val context: Context,
    private val appGraph: AppGraph,
    foreground: Foreground,
    private val configRepository: () -> ConfigRepository,
    private val balanceInteractor: () -> BalanceInteractor,
) {
    /**
     * One dispatcher set serves both the repository and the view model.
     */
    private val dispatchers by lazy { CoroutineDispatchers() }
    private val errorHandlerFactory by lazy { ErrorHandlerFactory(ResourceManager(context), SnackbarManager(), foreground) }
    /**
     * A single handler made from the factory above. The view-model factory is given it in both of
     * its error-handler slots.
     */
    private val errorHandler by lazy { errorHandlerFactory.create() }

    val screenFactory by lazy { AuthHistoryScreenFactory() }

    private val repositoryFactory by lazy {
        // The HistoryApi service is made through the app graph's service generator only when the
        // repository factory asks for it.
        AuthHistoryRepositoryImplFactory.create(
            { appGraph.serviceGenerator.getService(HistoryApi::class) }, { appGraph.requestParams }, { appGraph.tokenRefresher }, { dispatchers },
        )
    }

    /** The remote config loaded last, in the form the view model takes. */
    private fun remoteConfig(): RemoteConfig = Gson().let { it.fromJson(it.toJsonTree(configRepository().getConfig()), RemoteConfig::class.java) }

    /**
     * Built on first read and then shared by every fragment this component injects. Each fragment
     * still gets its view model from its own ViewModelProvider store.
     */
    private val viewModelFactory by lazy {
        // ::remoteConfig is passed as a reference, so each new view model gets a fresh Gson copy
        // of the latest config. The router lambda casts the application context to RouterHolder,
        // so it throws if the application does not implement it.
        val factory = AuthHistoryViewModelFactory.create(
            ::remoteConfig, { errorHandler }, { errorHandlerFactory }, { appGraph.connectionObserver }, { appGraph.analyticsTracker },
            { LottieEmptyConfigurator() }, { ResourceManager(context) }, { dispatchers }, { balanceInteractor() },
            { (context.applicationContext as RouterHolder).getRouter() }, { errorHandler }, { repositoryFactory.get() },
        )
        // Only AuthHistoryViewModel is registered, so asking this factory for any other class
        // finds no entry.
        ViewModelFactory(mapOf(AuthHistoryViewModel::class.java to factory))
    }

    /** Hands the screen its members. */
    fun inject(fragment: AuthHistoryFragment) {
        AuthHistoryFragmentMembersInjector.injectRouter(fragment, ActionDialogManager(context))
        AuthHistoryFragmentMembersInjector.injectImageLoader(fragment, SnackbarManager())
        // Must run before viewModel is first read, because viewModelFactory is lateinit until this
        // line.
        AuthHistoryFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory)
    }
}
