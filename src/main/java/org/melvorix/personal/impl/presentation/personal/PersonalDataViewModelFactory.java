package org.melvorix.personal.impl.presentation.personal;

import app.bets.navigation.BetScreenNavigator;

import com.melvorix.onexuser.domain.usecases.GetProfileUseCase;

import coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import flags.FlagsRepository;
import flags.ScreenDataProvider;

import formatting.DateFormatProvider;

import identity.IdentificationProvider;

import locations.UserInteractor;

import lottie.LottieConfigurator;

import navigation.AppScreensProvider;
import navigation.Router;

import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase;
import org.melvorix.ui_common.utils.ErrorHandler;
import org.melvorix.ui_common.utils.internet.ConnectionObserver;

import password.PasswordInteractor;

import profiledata.CaptchaInteractor;
import profiledata.GetDictionariesUseCase;
import profiledata.ProfileRepository;

import resources.ResourceManager;

import screens.ScreenFactory;

import security.SecurityInteractor;

import zc.a_2;

/**
 * Unlike the other factories here, it implements Dagger's Factory and takes no SavedStateHandle,
 * so the view model built through this path gets no saved-state input.
 */
public final class PersonalDataViewModelFactory implements Factory<PersonalDataViewModel> {
    /**
     * The field is named remoteConfigUseCase while its type is GetRemoteConfigUseCase. The same
     * name is used in create and newInstance.
     */
    public final a_2<GetRemoteConfigUseCase> remoteConfigUseCase;
    public final a_2<FlagsRepository> flagsRepository;
    public final a_2<ScreenDataProvider> screenDataProvider;
    public final a_2<UserInteractor> userInteractor;
    public final a_2<GetProfileUseCase> getProfileUseCase;
    public final a_2<PasswordInteractor> passwordInteractor;
    public final a_2<ProfileRepository> profileRepository;
    public final a_2<SecurityInteractor> securityInteractor;
    public final a_2<BetScreenNavigator> betScreenNavigator;
    public final a_2<ScreenFactory> screenFactory;
    public final a_2<ConnectionObserver> connectionObserver;
    public final a_2<LottieConfigurator> lottieConfigurator;
    public final a_2<AppScreensProvider> appScreensProvider;
    public final a_2<ResourceManager> resourceManager;
    public final a_2<CoroutineDispatchers> coroutineDispatchers;
    public final a_2<ErrorHandler> errorHandler;
    public final a_2<GetDictionariesUseCase> getDictionariesUseCase;
    public final a_2<Router> router;
    public final a_2<CaptchaInteractor> captchaInteractor;
    public final a_2<DateFormatProvider> dateFormatProvider;
    public final a_2<IdentificationProvider> identificationProvider;

    /**
     * Twenty-one parameters, all of distinct types, so reordering arguments here, in create or in
     * newInstance breaks compilation instead of silently swapping dependencies. Adding one means
     * editing all four signatures and the get() call in the same order.
     */
    public PersonalDataViewModelFactory(a_2<GetRemoteConfigUseCase> remoteConfigUseCase, a_2<FlagsRepository> flagsRepository, a_2<ScreenDataProvider> screenDataProvider, a_2<UserInteractor> userInteractor, a_2<GetProfileUseCase> getProfileUseCase, a_2<PasswordInteractor> passwordInteractor, a_2<ProfileRepository> profileRepository, a_2<SecurityInteractor> securityInteractor, a_2<BetScreenNavigator> betScreenNavigator, a_2<ScreenFactory> screenFactory, a_2<ConnectionObserver> connectionObserver, a_2<LottieConfigurator> lottieConfigurator, a_2<AppScreensProvider> appScreensProvider, a_2<ResourceManager> resourceManager, a_2<CoroutineDispatchers> coroutineDispatchers, a_2<ErrorHandler> errorHandler, a_2<GetDictionariesUseCase> getDictionariesUseCase, a_2<Router> router, a_2<CaptchaInteractor> captchaInteractor, a_2<DateFormatProvider> dateFormatProvider, a_2<IdentificationProvider> identificationProvider) {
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

    public static PersonalDataViewModelFactory create(a_2<GetRemoteConfigUseCase> remoteConfigUseCase, a_2<FlagsRepository> flagsRepository, a_2<ScreenDataProvider> screenDataProvider, a_2<UserInteractor> userInteractor, a_2<GetProfileUseCase> getProfileUseCase, a_2<PasswordInteractor> passwordInteractor, a_2<ProfileRepository> profileRepository, a_2<SecurityInteractor> securityInteractor, a_2<BetScreenNavigator> betScreenNavigator, a_2<ScreenFactory> screenFactory, a_2<ConnectionObserver> connectionObserver, a_2<LottieConfigurator> lottieConfigurator, a_2<AppScreensProvider> appScreensProvider, a_2<ResourceManager> resourceManager, a_2<CoroutineDispatchers> coroutineDispatchers, a_2<ErrorHandler> errorHandler, a_2<GetDictionariesUseCase> getDictionariesUseCase, a_2<Router> router, a_2<CaptchaInteractor> captchaInteractor, a_2<DateFormatProvider> dateFormatProvider, a_2<IdentificationProvider> identificationProvider) {
        return new PersonalDataViewModelFactory(remoteConfigUseCase, flagsRepository, screenDataProvider, userInteractor, getProfileUseCase, passwordInteractor, profileRepository, securityInteractor, betScreenNavigator, screenFactory, connectionObserver, lottieConfigurator, appScreensProvider, resourceManager, coroutineDispatchers, errorHandler, getDictionariesUseCase, router, captchaInteractor, dateFormatProvider, identificationProvider);
    }

    /**
     * Static entry that bypasses the wrappers. Callers passing ready instances must supply them in
     * the PersonalDataViewModel constructor's order.
     */
    public static PersonalDataViewModel newInstance(GetRemoteConfigUseCase remoteConfigUseCase, FlagsRepository flagsRepository, ScreenDataProvider screenDataProvider, UserInteractor userInteractor, GetProfileUseCase getProfileUseCase, PasswordInteractor passwordInteractor, ProfileRepository profileRepository, SecurityInteractor securityInteractor, BetScreenNavigator betScreenNavigator, ScreenFactory screenFactory, ConnectionObserver connectionObserver, LottieConfigurator lottieConfigurator, AppScreensProvider appScreensProvider, ResourceManager resourceManager, CoroutineDispatchers coroutineDispatchers, ErrorHandler errorHandler, GetDictionariesUseCase getDictionariesUseCase, Router router, CaptchaInteractor captchaInteractor, DateFormatProvider dateFormatProvider, IdentificationProvider identificationProvider) {
        return new PersonalDataViewModel(remoteConfigUseCase, flagsRepository, screenDataProvider, userInteractor, getProfileUseCase, passwordInteractor, profileRepository, securityInteractor, betScreenNavigator, screenFactory, connectionObserver, lottieConfigurator, appScreensProvider, resourceManager, coroutineDispatchers, errorHandler, getDictionariesUseCase, router, captchaInteractor, dateFormatProvider, identificationProvider);
    }

    /**
     * Builds a new PersonalDataViewModel on every call and calls get() on all twenty-one fields
     * each time. Nothing is cached, so a caller that needs one instance must keep the result
     * itself.
     */
    @Override
    public PersonalDataViewModel get() {
        return newInstance(this.remoteConfigUseCase.get(), this.flagsRepository.get(), this.screenDataProvider.get(), this.userInteractor.get(), this.getProfileUseCase.get(), this.passwordInteractor.get(), this.profileRepository.get(), this.securityInteractor.get(), this.betScreenNavigator.get(), this.screenFactory.get(), this.connectionObserver.get(), this.lottieConfigurator.get(), this.appScreensProvider.get(), this.resourceManager.get(), this.coroutineDispatchers.get(), this.errorHandler.get(), this.getDictionariesUseCase.get(), this.router.get(), this.captchaInteractor.get(), this.dateFormatProvider.get(), this.identificationProvider.get());
    }
}
