/*
 * Builds the app start's commands and the shared objects they read and fill. Each command comes
 * from its factory's create(...).get(), with dependencies passed as lambdas, so a dependency is
 * read only when the factory asks for it. The lazy properties are made once, on first read, and
 * then shared. That is how a command's use case and any screen reading it later see the same
 * instance. The properties declared with get() instead read the app graph again on every access.
 */
package org.melvorix.app_start.impl.di

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import appstart.StartupHandler
import appupdate.AppUpdateRepository
import com.melvorix.onexcore.OneXCoreService
import config.ConfigRepository
import coroutines.CoroutineDispatchers
import dictionaries.CountriesRepository
import dictionaries.CountriesWithMasksUseCase
import gamesconfig.GamesConfigUseCase
import gamespreview.GamesPreviewUseCase
import inject.Provider
import lastupdate.LastTimeUpdatedUseCase
import org.melvorix.app_start.impl.domain.usecase.DeleteOrderUseCase2
import org.melvorix.app_start.impl.domain.usecase.MarketingNameUseCase
import org.melvorix.app_start.impl.presentation.command.config.CheckUpdateCommandFactory
import org.melvorix.app_start.impl.presentation.command.countries_dictionary.CountriesWithMasksCommandFactory
import org.melvorix.app_start.impl.presentation.command.countries_dictionary.CurrenciesCommandFactory
import org.melvorix.app_start.impl.presentation.command.marketing_name.MobileMarketingNameCommandFactory
import org.melvorix.app_start.impl.presentation.command.network.SetUpNetworkCommandFactory
import org.melvorix.app_start.impl.presentation.command.other.GamesConfigCommandFactory
import org.melvorix.app_start.impl.presentation.command.other.GamesPreviewCommandFactory
import org.melvorix.app_start.impl.presentation.command.other.RegistrationFieldsCommandFactory
import org.melvorix.app_start.impl.presentation.command.other.TimeDiffCommandFactory
import org.melvorix.app_start.impl.presentation.command.other.TopChampEventsCommandFactory
import org.melvorix.client1.di.app.AppGraph
import org.melvorix.feed.popular.data.PopularFeedRepository
import org.melvorix.main_menu.impl.data.MainMenuRepository
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import timediff.TimeDiffRepository
import timediff.TimeDiffUseCase
import timestorage.TimeStorage
import topchamps.TopChampEventsUseCase
import update.UpdateUseCase

/**
 * The app start's commands, each made through its factory over the app graph's singletons; their
 * use cases keep what the start loaded, for the screens to read.
 */
class AppStartCommands(
    private val context: Context,
    private val graph: AppGraph,
    private val oneXCoreService: Provider<OneXCoreService>,
    private val dispatchers: Provider<CoroutineDispatchers>,
    private val configRepository: () -> ConfigRepository,
) {
    /**
     * Opens the app's private preferences file with this name; the screens and the start read the
     * same file when they use the same name.
     */
    private fun preferences(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * Read through the function reference passed to UpdateUseCase, so the installed package's
     * version code is read only when the update check calls it.
     */
    private fun versionCode(): Int =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toInt()

    /**
     * Lazy, so the update check's answer and later readers share one repository on its own
     * preferences file.
     */
    val appUpdateRepository by lazy { AppUpdateRepository(preferences(AppUpdateRepository.PREFERENCES)) }
    /**
     * Read from the graph on each access; the currencies command gets it through a lambda when its
     * factory asks.
     */
    val currencyRepository get() = graph.currencyRepository
    /**
     * Made on first use, on the preferences file named by its own PREFERENCES constant, and shared
     * with the marketing-name command.
     */
    val marketingNames by lazy { dictionaries.CancelAutoBetUseCase(preferences(dictionaries.CancelAutoBetUseCase.PREFERENCES)) }
    /**
     * One instance that the games-config command loads into and other readers share.
     */
    val gamesConfigUseCase by lazy { GamesConfigUseCase(MainMenuRepository(graph.serviceGenerator, graph.requestParams)) }
    /**
     * Shared with the games-preview command in the same way.
     */
    val gamesPreviewUseCase by lazy { GamesPreviewUseCase(graph.serviceGenerator, graph.requestParams) }
    /**
     * Read from the graph each time; the registration-fields command takes it twice, through two
     * separate lambdas.
     */
    val registrationFieldsUseCase get() = graph.registrationFieldsUseCase
    /**
     * The clock store that the time-diff command writes through its lambda; it lives in the
     * preferences file named by LastTimeUpdatedUseCase.
     */
    val timeStorage by lazy { TimeStorage(preferences(LastTimeUpdatedUseCase.PREFERENCES)) }
    /**
     * Made once; its command() is the last step of the start's list.
     */
    val backgroundVideoComponent by lazy {
        // The dispatchers are read through the lambda each time the component asks for them.
        org.melvorix.background_video.impl.di.BackgroundVideoComponent(context, graph, configRepository) { dispatchers.get() }
    }
    /**
     * Shared between its command and the screens that read the top championship events.
     */
    val topChampEventsUseCase by lazy {
        // The dispatchers are taken once, when the repository is made.
        TopChampEventsUseCase(PopularFeedRepository(graph.serviceGenerator, graph.requestParams, dispatchers.get()))
    }

    /** The start's clock step; the time-diff worker runs it again. */
    val timeDiffCommand by lazy {
        // Lazy, so every call of commands() puts this same instance in its list.
        TimeDiffCommandFactory.create(oneXCoreService, { TimeDiffRepository(graph.serviceGenerator) }, { TimeDiffUseCase() }, { timeStorage }, dispatchers).get()
    }

    /** The commands in the order the start runs them: the network first, [remoteConfig] next. */
    fun commands(remoteConfig: StartupHandler.Command): List<StartupHandler.Command> = listOf(
        SetUpNetworkCommandFactory.create(oneXCoreService, { DeleteOrderUseCase2(graph.domainUrlResolver, graph.serviceGenerator) }, dispatchers).get(),
        remoteConfig,
        timeDiffCommand,
        CheckUpdateCommandFactory.create(
            oneXCoreService, { UpdateUseCase(graph.serviceGenerator, graph.requestParams, ::versionCode) }, dispatchers,
            { appUpdateRepository }, { graph.getCurrentCountryIdUseCase },
        ).get(),
        MobileMarketingNameCommandFactory.create(oneXCoreService, dispatchers, { marketingNames }, { MarketingNameUseCase(context) }).get(),
        CountriesWithMasksCommandFactory.create(oneXCoreService, { CountriesWithMasksUseCase(graph.countryInfoRepository) }, dispatchers).get(),
        CurrenciesCommandFactory.create(
            oneXCoreService, { CountriesRepository(graph.countryInfoRepository) }, { currencyRepository },
            { currency.CancelAutoBetUseCase(graph.getCurrentCountryIdUseCase) }, dispatchers,
        ).get(),
        RegistrationFieldsCommandFactory.create(
            oneXCoreService, { registrationFieldsUseCase }, { registrationFieldsUseCase },
            { GetRemoteConfigUseCase(configRepository()) }, dispatchers,
        ).get(),
        GamesConfigCommandFactory.create(oneXCoreService, { gamesConfigUseCase }, dispatchers).get(),
        GamesPreviewCommandFactory.create(oneXCoreService, { gamesPreviewUseCase }, dispatchers).get(),
        TopChampEventsCommandFactory.create(oneXCoreService, { topChampEventsUseCase }, dispatchers).get(),
        backgroundVideoComponent.command(),
    )
}
