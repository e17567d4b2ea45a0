package org.melvorix.statistic.lineup.di

import android.content.Context
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.melvorix.onexuser.data.session.UserSessionDataSource
import coroutines.CoroutineDispatchers
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import javax.inject.Provider
import lineupdomain.LineUpUseCase
import logging.LogManager
import lottie.LottieConfigurator
import network.ServiceGenerator
import org.melvorix.client1.util.Foreground
import org.melvorix.onexlocalization.LocaleInteractor
import org.melvorix.statistic.lineup.data.LineUpDataSourceFactory
import org.melvorix.statistic.lineup.data.StatisticLineUpRepositoryFactory
import org.melvorix.statistic.lineup.presentation.LineUpFragment
import org.melvorix.statistic.lineup.presentation.LineUpFragmentMembersInjector
import org.melvorix.statistic.lineup.presentation.LineUpViewModel
import org.melvorix.statistic.lineup.presentation.LineUpViewModelFactory
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import org.welvavan.app.ApplicationLoader
import promo.PromoCodeInfo
import requestparams.RequestParamsDataSource
import resourceprovider.ResourceProvider
import resources.ResourceManager
import router.Router
import snackbar.SnackbarManager

/**
 * The line-up screens' graph, kept by hand like a generated component: the statistic back end's
 * data source and repository come from the first commit's factories, each screen gets a
 * [ViewModelFactory] for its game and team. It is the screen factory of the line-up screen too.
 */
class LineUpComponent(
    private val context: Context,
    foreground: Foreground,
    localeInteractor: LocaleInteractor,
    private val router: Router,
) {
    private fun preferences(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    private val serviceGenerator = ServiceGenerator(preferences(ServiceGenerator.PREFERENCES))
    private val requestParams = RequestParamsDataSource(
        context, preferences(RequestParamsDataSource.PREFERENCES), localeInteractor,
        UserSessionDataSource(preferences(UserSessionDataSource.PREFERENCES)), serviceGenerator,
    )
    private val resourceManager = ResourceManager(context)
    private val errorHandler = ErrorHandler(resourceManager, SnackbarManager(), foreground, LogManager())
    private val connectionObserver by lazy {
        ConnectionObserver.create(context, CoroutineDispatchers(), LogManager()).also { it.start() }
    }

    private val lineUpUseCaseProvider: Provider<PromoCodeInfo> = DoubleCheck.provider(Provider<PromoCodeInfo> {
        LineUpUseCase(
            StatisticLineUpRepositoryFactory.create(
                InstanceFactory.create(CoroutineDispatchers()),
                LineUpDataSourceFactory.create(InstanceFactory.create(serviceGenerator)),
                InstanceFactory.create(requestParams),
            ).get(),
        )
    })

    /** Gives [fragment] the view-model factory of game [gameId]'s line-ups ([teamId]'s only when above 0). */
    fun inject(fragment: LineUpFragment, gameId: String, teamId: Long) {
        val viewModelProvider = LineUpViewModelFactory.create(
            InstanceFactory.create(gameId), InstanceFactory.create(teamId), lineUpUseCaseProvider,
            InstanceFactory.create(errorHandler), InstanceFactory.create(ResourceProvider(resourceManager)),
            InstanceFactory.create(resourceManager), InstanceFactory.create(LottieConfigurator()),
            Provider { connectionObserver }, InstanceFactory.create(router),
        )
        LineUpFragmentMembersInjector.injectViewModelFactory(
            fragment, ViewModelFactory(mapOf(LineUpViewModel::class.java to viewModelProvider)),
        )
    }

    /** The line-up screen of game [gameId]; with [teamId] above 0 that team's only. */
    fun lineUpScreen(gameId: String, teamId: Long = 0L): Screen =
        FragmentScreen { LineUpFragment.newInstance(gameId, teamId) }

    /** The application graph's part that holds this component. */
    interface Holder {
        val lineUpComponent: LineUpComponent
    }

    companion object {
        /** The component of the application graph that [context] belongs to. */
        fun from(context: Context): LineUpComponent =
            ((context.applicationContext as ApplicationLoader).applicationComponent as Holder).lineUpComponent
    }
}
