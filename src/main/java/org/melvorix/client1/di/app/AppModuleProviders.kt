package org.melvorix.client1.di.app

import android.content.Context
import apiparams.AuthParams
import betting.BetZipSelection
import betting.ToggleSubjects
import betting.ZipStateHolder
import com.melvorix.onexuser.data.profile.CountryHeaderInterceptor
import datasources.ProfileLocalDataSource
import org.melvorix.onexdatabase.OnexDatabase
import router.Router
import com.google.gson.Gson
import org.melvorix.core.data.data_source.CombinedGamesDataSource
import preferences.ApiDependency

/** Makes the app-wide objects that the factories of this package hand on. */
object AppModuleProviders {
    /** The app's database. */
    fun provideOnexDatabase(context: Context): OnexDatabase = OnexDatabase.create(context)

    fun provideRouter(): Router = Router()

    /** The in-house games' state of the game played. */
    fun provideCoreDataSource(): org.melvorix.core.data.data_source.CoreDataSource = org.melvorix.core.data.data_source.CoreDataSource()

    fun provideToggleSubjects(): ToggleSubjects = ToggleSubjects()

    /** Holds the bet slip's loaded id list. */
    fun provideZipStateHolder(): ZipStateHolder = ZipStateHolder()

    /** Holds the outcome picked. */
    fun provideDomain(): BetZipSelection = BetZipSelection()

    /** The app's sign-in parameters. */
    fun provideContextProvider(context: Context): AuthParams = AuthParams(context)

    /** The app's package name. */
    fun provideContextString(context: Context): String = context.packageName

    /** The name of the app's default preferences file. */
    fun providePreferencesString(context: Context): String = "${context.packageName}_preferences"

    /** The signed-in user's profile as last read, kept in memory. */
    fun provideProfileLocalDataSource(): ProfileLocalDataSource = ProfileLocalDataSource()

    /** Adds the country of the profile kept in [store] to each request. */
    fun provideCountryHeaderInterceptor(store: ProfileLocalDataSource): CountryHeaderInterceptor = CountryHeaderInterceptor(store)

    /** The app's public settings, kept in the app's settings preferences. */
    fun provideApiDependency(context: Context): ApiDependency =
        ApiDependency(context.getSharedPreferences(AppModule.APP_PREFERENCES, Context.MODE_PRIVATE))

    /** The in-house games' list, kept in [apiDependency]'s preferences. */
    fun provideCombinedGamesDataSource(apiDependency: ApiDependency, gson: Gson): CombinedGamesDataSource =
        CombinedGamesDataSource(apiDependency, gson)

    fun provideContextService(context: Context): service.ContextService = service.ContextService(context)

    fun provideContextStore(context: Context): datasource.ContextStore = datasource.ContextStore(context)

    fun provideTokenService(context: Context): token.TokenService = token.TokenService(context)

    fun provideGameEngine(apiDependency: ApiDependency): engine.GameEngine = engine.GameEngine(apiDependency)

    fun provideLoggerStore(): logger.LoggerStore = logger.LoggerStore()

    fun provideLoggerService(): logger.LoggerService = logger.LoggerService()

    fun providePreferencesStore(): preferences.PreferencesStore = preferences.PreferencesStore()

    fun provideGameDependency(): request.GameDependency = request.GameDependency()

    fun provideServiceStore(): stores.ServiceStore = stores.ServiceStore()

    fun provideThirdParty(): thirdparty.ThirdPartyClient = thirdparty.ThirdPartyClient()

    fun provideXO(): xointerface.XOInterface = xointerface.XOInterface()

    /** The referral program kept for the signed-in user while the app runs. */
    fun provideConfigService(): referraldata.ConfigService = referraldata.ConfigService()

    /** The app's display settings, kept among the app's public settings [dependency]. */
    fun provideAppConfig(dependency: ApiDependency): settingsprefs.AppConfig = settingsprefs.AppConfig(dependency)

    /** The last actions' item-state source of the favourites. */
    fun provideNetwork(): lastactions.NetworkClient = lastactions.NetworkClient()
}
