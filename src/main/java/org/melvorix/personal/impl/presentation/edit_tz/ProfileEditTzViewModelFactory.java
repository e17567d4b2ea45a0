/*
 * Creates the Tz profile-edit view model. Ten providers are stored at construction, and
 * createViewModel resolves them and passes the results plus a SavedStateHandle to newInstance,
 * which calls the ProfileEditTzViewModel constructor. The handle sits in the middle of the
 * argument list, ninth of eleven, after dateFormatter and before the two captcha objects.
 */
package org.melvorix.personal.impl.presentation.edit_tz;

import androidx.lifecycle.SavedStateHandle;

import captcha.CaptchaDelegateHelper;

import com.melvorix.onexuser.domain.usecases.GetProfileUseCase;

import coroutines.CoroutineDispatchers;

import dates.DateFormatter;

import features.FeatureToggleProvider;

import router.Router;

import org.melvorix.analytics.domain.scope.ProfileEditAnalytics;
import org.melvorix.personal.impl.domain.scenario.EditProfileScenario;
import org.melvorix.personal.impl.presentation.edit.delegates.captcha.CaptchaDelegate;
import org.melvorix.ui_common.utils.ErrorHandler;

import javax.inject.Provider;

/**
 * Keeps no state besides the providers, so one factory can build any number of view models.
 */
public final class ProfileEditTzViewModelFactory {
    public final Provider<GetProfileUseCase> getProfileUseCase;
    public final Provider<EditProfileScenario> editProfileScenario;
    public final Provider<ProfileEditAnalytics> profileEditAnalytics;
    public final Provider<ErrorHandler> errorHandler;
    public final Provider<Router> router;
    public final Provider<CoroutineDispatchers> coroutineDispatchers;
    public final Provider<FeatureToggleProvider> featureToggleProvider;
    public final Provider<DateFormatter> dateFormatter;
    public final Provider<CaptchaDelegateHelper> captchaDelegateHelper;
    public final Provider<CaptchaDelegate> captchaDelegate;

    /**
     * Stores each provider without resolving or null-checking it; a null provider fails only
     * later, inside createViewModel.
     */
    public ProfileEditTzViewModelFactory(Provider<GetProfileUseCase> getProfileUseCase, Provider<EditProfileScenario> editProfileScenario, Provider<ProfileEditAnalytics> profileEditAnalytics, Provider<ErrorHandler> errorHandler, Provider<Router> router, Provider<CoroutineDispatchers> coroutineDispatchers, Provider<FeatureToggleProvider> featureToggleProvider, Provider<DateFormatter> dateFormatter, Provider<CaptchaDelegateHelper> captchaDelegateHelper, Provider<CaptchaDelegate> captchaDelegate) {
        this.getProfileUseCase = getProfileUseCase;
        this.editProfileScenario = editProfileScenario;
        this.profileEditAnalytics = profileEditAnalytics;
        this.errorHandler = errorHandler;
        this.router = router;
        this.coroutineDispatchers = coroutineDispatchers;
        this.featureToggleProvider = featureToggleProvider;
        this.dateFormatter = dateFormatter;
        this.captchaDelegateHelper = captchaDelegateHelper;
        this.captchaDelegate = captchaDelegate;
    }

    /**
     * Same parameter list as the constructor, forwarded unchanged to a new factory.
     */
    public static ProfileEditTzViewModelFactory create(Provider<GetProfileUseCase> getProfileUseCase, Provider<EditProfileScenario> editProfileScenario, Provider<ProfileEditAnalytics> profileEditAnalytics, Provider<ErrorHandler> errorHandler, Provider<Router> router, Provider<CoroutineDispatchers> coroutineDispatchers, Provider<FeatureToggleProvider> featureToggleProvider, Provider<DateFormatter> dateFormatter, Provider<CaptchaDelegateHelper> captchaDelegateHelper, Provider<CaptchaDelegate> captchaDelegate) {
        return new ProfileEditTzViewModelFactory(getProfileUseCase, editProfileScenario, profileEditAnalytics, errorHandler, router, coroutineDispatchers, featureToggleProvider, dateFormatter, captchaDelegateHelper, captchaDelegate);
    }

    /**
     * Its parameter order mirrors the ProfileEditTzViewModel constructor exactly, including
     * savedStateHandle in ninth place between dateFormatter and captchaDelegateHelper.
     * createViewModel has to put the handle in that same slot.
     */
    public static ProfileEditTzViewModel newInstance(GetProfileUseCase getProfileUseCase, EditProfileScenario editProfileScenario, ProfileEditAnalytics profileEditAnalytics, ErrorHandler errorHandler, Router router, CoroutineDispatchers coroutineDispatchers, FeatureToggleProvider featureToggleProvider, DateFormatter dateFormatter, SavedStateHandle savedStateHandle, CaptchaDelegateHelper captchaDelegateHelper, CaptchaDelegate captchaDelegate) {
        return new ProfileEditTzViewModel(getProfileUseCase, editProfileScenario, profileEditAnalytics, errorHandler, router, coroutineDispatchers, featureToggleProvider, dateFormatter, savedStateHandle, captchaDelegateHelper, captchaDelegate);
    }

    /**
     * Calls get() on the providers left to right, so dateFormatter is resolved before
     * captchaDelegateHelper and captchaDelegate, with the caller's handle passed straight through
     * between them. An exception from any get() stops creation before the remaining providers run.
     * The two captcha objects come from separate providers, so whether they are shared with other
     * view models depends on how those providers are bound.
     */
    public ProfileEditTzViewModel createViewModel(SavedStateHandle savedStateHandle) {
        return newInstance(getProfileUseCase.get(), editProfileScenario.get(), profileEditAnalytics.get(), errorHandler.get(), router.get(), coroutineDispatchers.get(), featureToggleProvider.get(), dateFormatter.get(), savedStateHandle, captchaDelegateHelper.get(), captchaDelegate.get());
    }
}
