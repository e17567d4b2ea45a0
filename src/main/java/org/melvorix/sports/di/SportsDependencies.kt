/*
 * Gathers the shared objects that the sports area's components build on, from the application
 * graph and the context, and finds that graph's Holder from any context. The dispatchers, resource
 * manager, error handler and profile scenario are made when the class is built, and the services
 * and request parameters are read from the graph then too. The analytics, feature, database, test
 * and country values are read only when first asked for. The connection observer is started on
 * that first read. The companion's cast expects the application object to be an ApplicationLoader
 * whose component implements Holder, and throws otherwise.
 */
package org.melvorix.sports.di

import android.content.Context
import coroutines.CoroutineDispatchers
import logging.LogManager
import network.ServiceGenerator
import org.melvorix.client1.di.app.AppGraph
import org.melvorix.client1.util.Foreground
import gallevel.di.TournamentTableComponent
import org.melvorix.feed.popular.di.PopularFeedComponent
import org.melvorix.statistic.lineup.di.LineUpComponent
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import org.welvavan.app.ApplicationLoader
import requestparams.RequestParamsDataSource
import resources.ResourceManager
import snackbar.SnackbarManager

/**
 * What the sports area's components take from the application graph: the back end's services and
 * request parameters, texts, error messages and the connection state, each made once.
 */
class SportsDependencies(
    private val context: Context,
    foreground: Foreground,
    appGraph: AppGraph,
) {
    val dispatchers = CoroutineDispatchers()
    val serviceGenerator: ServiceGenerator = appGraph.serviceGenerator
    val requestParams: RequestParamsDataSource = appGraph.requestParams
    val resourceManager = ResourceManager(context)
    /**
     * Property initialisers run in declaration order, so the resource manager is built before the
     * error handler that takes it.
     */
    val errorHandler = ErrorHandler(resourceManager, SnackbarManager(), foreground, LogManager())
    val getShortProfileScenario = com.melvorix.onexuser.domain.scenarios.GetShortProfileScenario(
        appGraph.getProfileUseCase, com.melvorix.onexuser.domain.usecases.GetUserUseCase(appGraph.userInteractor),
    )
    /** The application's context. */
    val appContext: Context get() = context.applicationContext
    val analyticsTracker by lazy { appGraph.analyticsTracker }
    val fatmanFeature by lazy { appGraph.fatmanFeature }
    val onexDatabase by lazy { appGraph.onexDatabase }
    val testRepository by lazy { appGraph.testRepository }
    val getCurrentCountryIdUseCase by lazy { appGraph.getCurrentCountryIdUseCase }
    val connectionObserver: ConnectionObserver by lazy {
        // A lazy block runs once, so start() is called only on the first read of this property,
        // never when the class is built.
        appGraph.connectionObserver.also { it.start() }
    }

    /** The part of the application graph that holds the sports area's components. */
    interface Holder {
        val lineUpComponent: LineUpComponent
        val popularFeedComponent: PopularFeedComponent
        val tournamentTableComponent: TournamentTableComponent
        val syntheticStatisticComponent: statistic.football.di.SyntheticStatisticComponent
        val cyberGraphComponent: org.melvorix.cyber.game.core.presentation.graph.di.CyberGraphComponent
        val statisticHeaderComponent: statistic.tabs.header.di.StatisticHeaderComponent
        val statsComponent: StatsComponent
        val renbeNoGameComponent: org.melvorix.renbeno.advanced.impl.di.RenbeNoGameComponent
    }

    companion object {
        /** The holder of the application graph that [context] belongs to. */
        fun holder(context: Context): Holder =
            (context.applicationContext as ApplicationLoader).applicationComponent as Holder
    }
}
