/*
 * Builds PersonalDataViewModel instances as a Dagger Factory, which is itself a provider. Its
 * get() resolves all twenty-one stored providers and passes the results to newInstance, the only
 * caller of the PersonalDataViewModel constructor. get() takes no arguments, so everything the
 * view model receives comes from those providers. The constructor and the static create alias only
 * store the providers; nothing is created until get() is called, and each call produces a new view
 * model.
 */
package org.melvorix.personal.impl.presentation.personal;

import app.bets.navigation.BetScreenNavigator;

import com.melvorix.onexuser.domain.usecases.GetProfileUseCase;

import coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import flags.FlagsRepository;
import screendata.ScreenDataProvider;

import formatting.DateFormatProvider;

import identity.IdentificationProvider;

import com.melvorix.onexuser.domain.user.UserInteractor;

import lottie.LottieConfigurator;

import router.AppScreensProvider;
import router.Router;

import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase;
import org.melvorix.ui_common.utils.ErrorHandler;
import org.melvorix.ui_common.utils.internet.ConnectionObserver;

import password.PasswordInteractor;

import profiledata.CaptchaInteractor;
import profiledata.GetDictionariesUseCase;
import com.melvorix.onexuser.data.profile.ProfileRepository;

import resources.ResourceManager;

import screens.ScreenFactory;

import security.SecurityInteractor;

import javax.inject.Provider;

/**
 * Because the class implements Factory, anything that accepts a Provider of PersonalDataViewModel
 * can use it directly. Each get() call builds a separate view model rather than returning a cached
 * one.
 */
public final class PersonalDataViewModelFactory implements Factory<PersonalDataViewModel> {
    /**
     * Twenty-one public final providers, assigned once in the constructor in the same order as the
     * newInstance parameters. Keeping the field, constructor, create and newInstance orders
     * identical keeps the long positional calls easy to check against each other when a dependency
     * is added, removed or moved.
     */
    public final Provider<GetRemoteConfigUseCase> remoteConfigUseCase;
    public final Provider<FlagsRepository> flagsRepository;
    public final Provider<ScreenDataProvider> screenDataProvider;
    public final Provider<UserInteractor> userInteractor;
    public final Provider<GetProfileUseCase> getProfileUseCase;
    public final Provider<PasswordInteractor> passwordInteractor;
    public final Provider<ProfileRepository> profileRepository;
    public final Provider<SecurityInteractor> securityInteractor;
    public final Provider<BetScreenNavigator> betScreenNavigator;
    public final Provider<ScreenFactory> screenFactory;
    public final Provider<ConnectionObserver> connectionObserver;
    public final Provider<LottieConfigurator> lottieConfigurator;
    public final Provider<AppScreensProvider> appScreensProvider;
    public final Provider<ResourceManager> resourceManager;
    public final Provider<CoroutineDispatchers> coroutineDispatchers;
    public final Provider<ErrorHandler> errorHandler;
    public final Provider<GetDictionariesUseCase> getDictionariesUseCase;
    public final Provider<Router> router;
    public final Provider<CaptchaInteractor> captchaInteractor;
    public final Provider<DateFormatProvider> dateFormatProvider;
    public final Provider<IdentificationProvider> identificationProvider;

    /**
     * Stores the providers without resolving or null-checking them. Building the factory is
     * therefore cheap, and a null provider is only noticed when get() dereferences it.
     */
    public PersonalDataViewModelFactory(Provider<GetRemoteConfigUseCase> remoteConfigUseCase, Provider<FlagsRepository> flagsRepository, Provider<ScreenDataProvider> screenDataProvider, Provider<UserInteractor> userInteractor, Provider<GetProfileUseCase> getProfileUseCase, Provider<PasswordInteractor> passwordInteractor, Provider<ProfileRepository> profileRepository, Provider<SecurityInteractor> securityInteractor, Provider<BetScreenNavigator> betScreenNavigator, Provider<ScreenFactory> screenFactory, Provider<ConnectionObserver> connectionObserver, Provider<LottieConfigurator> lottieConfigurator, Provider<AppScreensProvider> appScreensProvider, Provider<ResourceManager> resourceManager, Provider<CoroutineDispatchers> coroutineDispatchers, Provider<ErrorHandler> errorHandler, Provider<GetDictionariesUseCase> getDictionariesUseCase, Provider<Router> router, Provider<CaptchaInteractor> captchaInteractor, Provider<DateFormatProvider> dateFormatProvider, Provider<IdentificationProvider> identificationProvider) {
        this.remoteConfigUseCase = remoteConfigUseCase;
        this.flagsRepository = flagsRepository;
        this.screenDataProvider = screenDataProvider;
        this.userInteractor = userInteractor;
        this.getProfileUseCase = getProfileUseCase;
        this.passwordInteractor = passwordInteractor;
        this.profileRepository = profileRepository;
        this.securityInteractor = securityInteractor;
        this.betScreenNavigator = betScreenNavigator;
        this.screenFactory = screenFactory;
        this.connectionObserver = connectionObserver;
        this.lottieConfigurator = lottieConfigurator;
        this.appScreensProvider = appScreensProvider;
        this.resourceManager = resourceManager;
        this.coroutineDispatchers = coroutineDispatchers;
        this.errorHandler = errorHandler;
        this.getDictionariesUseCase = getDictionariesUseCase;
        this.router = router;
        this.captchaInteractor = captchaInteractor;
        this.dateFormatProvider = dateFormatProvider;
        this.identificationProvider = identificationProvider;
    }

    /**
     * Static alias for the constructor, forwarding the twenty-one providers in the same order. It
     * adds no caching, so separate calls give independent factories.
     */
    public static PersonalDataViewModelFactory create(Provider<GetRemoteConfigUseCase> remoteConfigUseCase, Provider<FlagsRepository> flagsRepository, Provider<ScreenDataProvider> screenDataProvider, Provider<UserInteractor> userInteractor, Provider<GetProfileUseCase> getProfileUseCase, Provider<PasswordInteractor> passwordInteractor, Provider<ProfileRepository> profileRepository, Provider<SecurityInteractor> securityInteractor, Provider<BetScreenNavigator> betScreenNavigator, Provider<ScreenFactory> screenFactory, Provider<ConnectionObserver> connectionObserver, Provider<LottieConfigurator> lottieConfigurator, Provider<AppScreensProvider> appScreensProvider, Provider<ResourceManager> resourceManager, Provider<CoroutineDispatchers> coroutineDispatchers, Provider<ErrorHandler> errorHandler, Provider<GetDictionariesUseCase> getDictionariesUseCase, Provider<Router> router, Provider<CaptchaInteractor> captchaInteractor, Provider<DateFormatProvider> dateFormatProvider, Provider<IdentificationProvider> identificationProvider) {
        return new PersonalDataViewModelFactory(remoteConfigUseCase, flagsRepository, screenDataProvider, userInteractor, getProfileUseCase, passwordInteractor, profileRepository, securityInteractor, betScreenNavigator, screenFactory, connectionObserver, lottieConfigurator, appScreensProvider, resourceManager, coroutineDispatchers, errorHandler, getDictionariesUseCase, router, captchaInteractor, dateFormatProvider, identificationProvider);
    }

    /**
     * Constructs the view model from already-resolved objects, so callers that hold real instances
     * or test doubles can skip the providers entirely. Its parameter order is the constructor
     * order of PersonalDataViewModel and must change whenever that constructor does.
     */
    public static PersonalDataViewModel newInstance(GetRemoteConfigUseCase remoteConfigUseCase, FlagsRepository flagsRepository, ScreenDataProvider screenDataProvider, UserInteractor userInteractor, GetProfileUseCase getProfileUseCase, PasswordInteractor passwordInteractor, ProfileRepository profileRepository, SecurityInteractor securityInteractor, BetScreenNavigator betScreenNavigator, ScreenFactory screenFactory, ConnectionObserver connectionObserver, LottieConfigurator lottieConfigurator, AppScreensProvider appScreensProvider, ResourceManager resourceManager, CoroutineDispatchers coroutineDispatchers, ErrorHandler errorHandler, GetDictionariesUseCase getDictionariesUseCase, Router router, CaptchaInteractor captchaInteractor, DateFormatProvider dateFormatProvider, IdentificationProvider identificationProvider) {
        return new PersonalDataViewModel(remoteConfigUseCase, flagsRepository, screenDataProvider, userInteractor, getProfileUseCase, passwordInteractor, profileRepository, securityInteractor, betScreenNavigator, screenFactory, connectionObserver, lottieConfigurator, appScreensProvider, resourceManager, coroutineDispatchers, errorHandler, getDictionariesUseCase, router, captchaInteractor, dateFormatProvider, identificationProvider);
    }

    /**
     * Resolves every provider on each call, in argument order from remoteConfigUseCase to
     * identificationProvider, because Java evaluates method arguments left to right. Unscoped
     * bindings give each new view model fresh objects, while scoped ones hand over shared objects.
     * Two view models from the same factory can therefore share, for example, the same
     * ProfileRepository if that binding is scoped. If any get() throws, the later providers are
     * not called and no view model is returned.
     */
    @Override
    public PersonalDataViewModel get() {
        return newInstance(this.remoteConfigUseCase.get(), this.flagsRepository.get(), this.screenDataProvider.get(), this.userInteractor.get(), this.getProfileUseCase.get(), this.passwordInteractor.get(), this.profileRepository.get(), this.securityInteractor.get(), this.betScreenNavigator.get(), this.screenFactory.get(), this.connectionObserver.get(), this.lottieConfigurator.get(), this.appScreensProvider.get(), this.resourceManager.get(), this.coroutineDispatchers.get(), this.errorHandler.get(), this.getDictionariesUseCase.get(), this.router.get(), this.captchaInteractor.get(), this.dateFormatProvider.get(), this.identificationProvider.get());
    }
}
