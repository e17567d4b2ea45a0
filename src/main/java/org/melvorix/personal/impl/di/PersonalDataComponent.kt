/*
 * Wires the personal data area by hand. App-wide singletons come from appGraph, while the
 * repositories, dispatchers and dialog manager made here are lazy and live as long as this
 * component. Each view model is built through its screen's factory, which takes one lambda per
 * dependency, so nothing inside a lambda is made until the factory invokes it. Fragments and the
 * location sheet receive their fields through the members injectors' setters, called from the
 * inject methods. The casts of the application context to RouterHolder and ApplicationLoader
 * require the app's Application to be both.
 */
package org.melvorix.personal.impl.di

import android.content.Context
import appsettings.AppSettingsManager
import captcha.CaptchaDelegateHelper
import config.ConfigProvider
import dates.DateFormatter
import features.FeatureToggleProvider
import geo.GetCitiesUseCase
import geo.GetCountriesUseCase
import images.ImageLoader
import logging.LogManager
import org.melvorix.analytics.domain.scope.CallbackAnalytics
import org.melvorix.analytics.domain.scope.ProfileEditAnalytics
import org.melvorix.personal.impl.domain.scenario.EditProfileScenario
import org.melvorix.personal.impl.domain.usecase.GetSecurityUseCase
import org.melvorix.personal.impl.presentation.edit.delegates.captcha.CaptchaDelegate
import org.melvorix.personal.impl.presentation.edit_tj.ProfileEditTjViewModelFactory
import org.melvorix.personal.impl.presentation.edit_tz.ProfileEditTzFragment
import org.melvorix.personal.impl.presentation.edit_tz.ProfileEditTzFragmentMembersInjector
import org.melvorix.personal.impl.presentation.edit_tz.ProfileEditTzViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import datasources.EditProfileRemoteDataSource
import locations.LocationChoiceInteractor
import org.melvorix.personal.impl.data.repositories.EditProfileRepositoryImpl
import pow.GetPowUseCase
import repositories.EditProfileRepository
import locations.LocationChoiceRouter
import org.melvorix.personal.api.presentation.model.location_params.LocationChoiceScreenParams
import org.melvorix.personal.impl.presentation.locationchoice.LocationChoiceBottomSheetDialog
import org.melvorix.personal.impl.presentation.locationchoice.LocationChoiceBottomSheetDialogMembersInjector
import org.melvorix.personal.impl.presentation.locationchoice.LocationChoiceViewModelFactory
import snackbar.SnackbarManager
import app.navbar.RouterHolder
import coroutines.CoroutineDispatchers
import dialogs.ActionDialogManager
import flags.FlagsRepository
import formatting.DateFormatProvider
import identity.IdentificationProvider
import lottie.LottieConfigurator
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.di.app.AppGraph
import org.melvorix.client1.di.app.AppModule
import org.melvorix.personal.impl.data.repositories.CupServiceProfileRepositoryImpl
import org.melvorix.personal.impl.data.repositories.DocumentsRepositoryImpl
import org.melvorix.personal.impl.presentation.personal.PersonalDataFragment
import org.melvorix.personal.impl.presentation.personal.PersonalDataFragmentMembersInjector
import org.melvorix.personal.impl.presentation.personal.PersonalDataViewModel
import org.melvorix.personal.impl.presentation.personal.PersonalDataViewModelFactory
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import org.welvavan.app.ApplicationLoader
import password.PasswordInteractor
import personaldatasources.CupServiceProfileRemoteDataSource
import personaldatasources.DocumentsLocalDataSource
import personaldatasources.DocumentsRemoteDataSource
import profiledata.CaptchaInteractor
import profiledata.GetDictionariesUseCase
import resources.ResourceManager
import screendata.ScreenDataProvider
import screens.ScreenFactory
import security.SecurityInteractor

/**
 * The personal data area's graph on the app-wide singletons of [appGraph]: the identity documents
 * by country (kept once loaded), the identity check, and the personal data screen's view model made
 * through its file's factory, and the location choice sheet.
 */
class PersonalDataComponent(
    private val context: Context,
    private val appGraph: AppGraph,
    private val errorHandler: ErrorHandler,
    private val configRepository: () -> config.ConfigRepository,
    private val securityRepository: () -> repository.SecurityRepository,
) {
    /**
     * One dispatchers instance, shared by every view model built here.
     */
    private val dispatchers by lazy { CoroutineDispatchers() }
    /**
     * Built once, so the GetDictionariesUseCase of the personal data and TJ edit view models share
     * one repository and the documents it has loaded.
     */
    private val documentsRepository by lazy {
        DocumentsRepositoryImpl(
            DocumentsRemoteDataSource(appGraph.serviceGenerator), DocumentsLocalDataSource(), appGraph.requestParams, dispatchers,
        )
    }
    /**
     * Used only by the personal data view model's IdentificationProvider.
     */
    private val cupServiceProfileRepository by lazy {
        CupServiceProfileRepositoryImpl(CupServiceProfileRemoteDataSource(appGraph.serviceGenerator), appGraph.tokenRefresher)
    }
    /**
     * One dialog manager bound to the component's context, injected into both the personal data
     * and TZ edit screens.
     */
    private val actionDialogManager by lazy { ActionDialogManager(context) }

    /** The personal data screen's view model. */
    val viewModelFactory: ViewModelFactory by lazy {
        // Read once, when this lazy factory is first built, and then kept; the router getter
        // further down asks the application again on each read instead.
        val router = (context.applicationContext as RouterHolder).getRouter()
        // Maps the view model class to its factory; every argument is a lambda, so
        // GetRemoteConfigUseCase, ResourceManager and the like are created only when the factory
        // calls for them.
        ViewModelFactory(
            mapOf(
                PersonalDataViewModel::class.java to PersonalDataViewModelFactory.create(
                    { GetRemoteConfigUseCase(configRepository()) },
                    { FlagsRepository(context.getSharedPreferences(AppModule.APP_PREFERENCES, Context.MODE_PRIVATE)) },
                    { ScreenDataProvider() }, { appGraph.userInteractor }, { appGraph.getProfileUseCase }, { PasswordInteractor() },
                    { appGraph.profileRepository }, { SecurityInteractor() },
                    { (context.applicationContext as ApplicationLoader).couponFeature.component.betScreenNavigator.get() },
                    { ScreenFactory() }, { appGraph.connectionObserver }, { LottieConfigurator() }, { appGraph.appScreensProvider },
                    { ResourceManager(context) }, { dispatchers }, { errorHandler }, { GetDictionariesUseCase(documentsRepository) },
                    { router }, { CaptchaInteractor() }, { DateFormatProvider() }, { IdentificationProvider(cupServiceProfileRepository) },
                ),
            ),
        )
    }

    /** Changes the signed-in user's profile, login and settings. */
    val editProfileRepository: EditProfileRepository by lazy {
        // Made once and shared with editProfileScenario below.
        EditProfileRepositoryImpl(appGraph.requestParams, appGraph.tokenRefresher, EditProfileRemoteDataSource(appGraph.serviceGenerator))
    }

    /** Gets and solves the back end's proof-of-work tasks that the profile changes need. */
    val getPowUseCase by lazy { GetPowUseCase(appGraph.serviceGenerator) }

    /** Hands the chosen places to the screens that asked for them. */
    val locationChoiceRouter by lazy { LocationChoiceRouter() }
    /**
     * Private to this component; every location choice view model gets this same instance.
     */
    private val locationChoiceInteractor by lazy { LocationChoiceInteractor(appGraph.serviceGenerator, appGraph.requestParams) }

    /** The location choice sheet's view model for [params], made through its file's factory. */
    fun locationChoiceViewModelFactory(params: LocationChoiceScreenParams): ViewModelProvider.Factory {
        // params is captured in its own lambda, so each call yields a factory for that sheet,
        // while the interactor, router and dispatchers are the shared ones.
        val factory = LocationChoiceViewModelFactory.create({ params }, { locationChoiceInteractor }, { locationChoiceRouter }, { dispatchers })
        // The initializer builds the view model with a SavedStateHandle taken from the creation
        // extras, so the ViewModelProvider using this factory must supply those extras, as a
        // fragment's does.
        return viewModelFactory { initializer { factory.createViewModel(createSavedStateHandle()) } }
    }

    /** Hands the location choice sheet its members. */
    fun inject(dialog: LocationChoiceBottomSheetDialog) {
        // A new SnackbarManager on each injection; the router holder is the application itself.
        LocationChoiceBottomSheetDialogMembersInjector.injectSnackbarManager(dialog, SnackbarManager())
        LocationChoiceBottomSheetDialogMembersInjector.injectRouterHolder(dialog, context.applicationContext as RouterHolder)
    }

    /** Hands the screen its members. */
    fun inject(fragment: PersonalDataFragment) {
        PersonalDataFragmentMembersInjector.injectActionDialogManager(fragment, actionDialogManager)
        // Every PersonalDataFragment gets the same lazily made factory.
        PersonalDataFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory)
    }

    /**
     * Shared by both profile-edit view models; its first use also creates editProfileRepository
     * and getPowUseCase.
     */
    private val editProfileScenario by lazy { EditProfileScenario(editProfileRepository, getPowUseCase, appGraph.getProfileUseCase) }
    /**
     * A getter, not a stored value: each read asks the application for its current router.
     */
    private val router get() = (context.applicationContext as RouterHolder).getRouter()

    /** The TJ profile-edit screen's view model, made through its file's factory. */
    fun profileEditTjViewModelFactory(): ViewModelProvider.Factory {
        // Unlike viewModelFactory, a new factory is built on each call, though the scenario,
        // dispatchers and documents repository inside it are the shared ones.
        val factory = ProfileEditTjViewModelFactory.create(
            { appGraph.getProfileUseCase }, { GetRemoteConfigUseCase(configRepository()) }, { errorHandler }, { dispatchers }, { router },
            { ResourceManager(context) }, { GetCountriesUseCase(appGraph.serviceGenerator, appGraph.requestParams) },
            { GetCitiesUseCase(appGraph.serviceGenerator, appGraph.requestParams) }, { GetDictionariesUseCase(documentsRepository) },
            { editProfileScenario }, { AppSettingsManager() }, { LogManager() }, { CallbackAnalytics(appGraph.analyticsTracker) },
            { appGraph.analyticsTracker }, { GetSecurityUseCase(securityRepository()) },
        )
        return viewModelFactory { initializer { factory.createViewModel(createSavedStateHandle()) } }
    }

    /** The TZ profile-edit screen's view model, made through its file's factory. */
    fun profileEditTzViewModelFactory(): ViewModelProvider.Factory {
        // CaptchaDelegateHelper gets the same getPowUseCase that the scenario uses for its proof
        // of work.
        val factory = ProfileEditTzViewModelFactory.create(
            { appGraph.getProfileUseCase }, { editProfileScenario }, { ProfileEditAnalytics(appGraph.analyticsTracker) }, { errorHandler },
            { router }, { dispatchers }, { FeatureToggleProvider() }, { DateFormatter }, { CaptchaDelegateHelper(getPowUseCase) },
            { CaptchaDelegate() },
        )
        return viewModelFactory { initializer { factory.createViewModel(createSavedStateHandle()) } }
    }

    /** Hands the TZ profile-edit screen its members. */
    fun inject(fragment: ProfileEditTzFragment) {
        // Each call makes new ConfigProvider, ImageLoader, LottieConfigurator and SnackbarManager
        // instances; only the dialog manager is shared with other screens.
        ProfileEditTzFragmentMembersInjector.injectActionDialogManager(fragment, actionDialogManager)
        ProfileEditTzFragmentMembersInjector.injectConfigProvider(fragment, ConfigProvider())
        ProfileEditTzFragmentMembersInjector.injectImageLoader(fragment, ImageLoader())
        ProfileEditTzFragmentMembersInjector.injectLottieConfigurator(fragment, LottieConfigurator())
        ProfileEditTzFragmentMembersInjector.injectSnackbarManager(fragment, SnackbarManager())
    }

    /**
     * Reaches this component through the app component's userComponent, so the application's
     * applicationComponent must be an AppComponentImpl or the cast throws.
     */
    companion object {
        /** The app's personal data graph. */
        fun of(context: Context): PersonalDataComponent =
            ((context.applicationContext as ApplicationLoader).applicationComponent as AppComponentImpl).userComponent.personalDataComponent
    }
}
