package org.melvorix.personal.impl.presentation.edit_tz;

import androidx.lifecycle.SavedStateHandle;

import captcha.CaptchaDelegateHelper;

import com.melvorix.onexuser.domain.usecases.GetProfileUseCase;

import coroutines.CoroutineDispatchers;

import dates.DateFormatter;

import features.FeatureToggleProvider;

import navigation.Router;

import org.melvorix.analytics.domain.scope.ProfileEditAnalytics;
import org.melvorix.personal.impl.domain.scenario.EditProfileScenario;
import org.melvorix.personal.impl.presentation.edit.delegates.captcha.CaptchaDelegate;
import org.melvorix.ui_common.utils.ErrorHandler;

import zc.a_2;

/**
 * Holds ten wrapped dependencies. The SavedStateHandle is the only argument not kept in a field
 * and is supplied on each createViewModel call.
 */
public final class ProfileEditTzViewModelFactory {
    public final a_2<GetProfileUseCase> getProfileUseCase;
    public final a_2<EditProfileScenario> editProfileScenario;
    public final a_2<ProfileEditAnalytics> profileEditAnalytics;
    public final a_2<ErrorHandler> errorHandler;
    public final a_2<Router> router;
    public final a_2<CoroutineDispatchers> coroutineDispatchers;
    public final a_2<FeatureToggleProvider> featureToggleProvider;
    public final a_2<DateFormatter> dateFormatter;
    public final a_2<CaptchaDelegateHelper> captchaDelegateHelper;
    public final a_2<CaptchaDelegate> captchaDelegate;

    public ProfileEditTzViewModelFactory(a_2<GetProfileUseCase> getProfileUseCase, a_2<EditProfileScenario> editProfileScenario, a_2<ProfileEditAnalytics> profileEditAnalytics, a_2<ErrorHandler> errorHandler, a_2<Router> router, a_2<CoroutineDispatchers> coroutineDispatchers, a_2<FeatureToggleProvider> featureToggleProvider, a_2<DateFormatter> dateFormatter, a_2<CaptchaDelegateHelper> captchaDelegateHelper, a_2<CaptchaDelegate> captchaDelegate) {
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

    public static ProfileEditTzViewModelFactory create(a_2<GetProfileUseCase> getProfileUseCase, a_2<EditProfileScenario> editProfileScenario, a_2<ProfileEditAnalytics> profileEditAnalytics, a_2<ErrorHandler> errorHandler, a_2<Router> router, a_2<CoroutineDispatchers> coroutineDispatchers, a_2<FeatureToggleProvider> featureToggleProvider, a_2<DateFormatter> dateFormatter, a_2<CaptchaDelegateHelper> captchaDelegateHelper, a_2<CaptchaDelegate> captchaDelegate) {
        return new ProfileEditTzViewModelFactory(getProfileUseCase, editProfileScenario, profileEditAnalytics, errorHandler, router, coroutineDispatchers, featureToggleProvider, dateFormatter, captchaDelegateHelper, captchaDelegate);
    }

    /**
     * savedStateHandle sits ninth, between dateFormatter and captchaDelegateHelper, rather than
     * first or last as in the sibling factories. Keep this order in step with the
     * ProfileEditTzViewModel constructor.
     */
    public static ProfileEditTzViewModel newInstance(GetProfileUseCase getProfileUseCase, EditProfileScenario editProfileScenario, ProfileEditAnalytics profileEditAnalytics, ErrorHandler errorHandler, Router router, CoroutineDispatchers coroutineDispatchers, FeatureToggleProvider featureToggleProvider, DateFormatter dateFormatter, SavedStateHandle savedStateHandle, CaptchaDelegateHelper captchaDelegateHelper, CaptchaDelegate captchaDelegate) {
        return new ProfileEditTzViewModel(getProfileUseCase, editProfileScenario, profileEditAnalytics, errorHandler, router, coroutineDispatchers, featureToggleProvider, dateFormatter, savedStateHandle, captchaDelegateHelper, captchaDelegate);
    }

    /**
     * get() runs again on every field for each view model. Whether two view models share a
     * CaptchaDelegate depends on what get() returns, not on this factory.
     */
    public ProfileEditTzViewModel createViewModel(SavedStateHandle savedStateHandle) {
        return newInstance(getProfileUseCase.get(), editProfileScenario.get(), profileEditAnalytics.get(), errorHandler.get(), router.get(), coroutineDispatchers.get(), featureToggleProvider.get(), dateFormatter.get(), savedStateHandle, captchaDelegateHelper.get(), captchaDelegate.get());
    }
}
