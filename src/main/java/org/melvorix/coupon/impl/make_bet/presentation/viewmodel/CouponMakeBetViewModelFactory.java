/*
 * Builds CouponMakeBetViewModel instances for Dagger from 28 injected providers. The constructor,
 * or the static create method that forwards to it, stores each provider in a final field. get()
 * then resolves every provider and hands the results, in one fixed positional order, to
 * newInstance, which calls the view model constructor. That same order runs through the fields,
 * the constructor, create, get and newInstance, so adding, removing or reordering a dependency
 * means changing all five together and matching the view model's constructor. Apart from the
 * providers themselves, no state is kept between calls.
 */
package org.melvorix.coupon.impl.make_bet.presentation.viewmodel;

import resources.ResourceManager;

import dagger.internal.Factory;

import live.LiveService;

import coef.BetInteractor;
import org.melvorix.coupon.impl.coupon.domain.usecases.BetResultUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.BetSettingsUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.ClearCouponUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.CouponRepository;
import org.melvorix.coupon.impl.coupon.domain.usecases.CouponSyncUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.CoefStateUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.GetCoefChangeTypeUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.GetCoefCheckTypeUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.GetCoefViewTypeUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.GetCouponCoefUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.IsBlockedEventsExistUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.SubscriptionUseCase;
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase;
import org.melvorix.remoteconfig.domain.usecases.IsBettingDisabledUseCase;
import org.melvorix.ui_common.utils.ErrorHandler;

import org.melvorix.coupon.impl.coupon.domain.usecases.CouponStateUseCase;
import user.UserManager;

import coroutines.CoroutineDispatchers;

import router.AppScreensProvider;
import router.Router;


import authorization.GetAuthorizationStateUseCase;

import strings.StringsManager;

import errors.ErrorHandlerProvider;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory, which extends javax.inject.Provider, lets the graph ask this
 * object for a view model exactly as it would ask any other provider.
 */
public final class CouponMakeBetViewModelFactory implements Factory<CouponMakeBetViewModel> {
  /**
   * Each field is final and set once in the constructor, and within this class only get() reads
   * them, so one factory can serve any number of view model requests.
   */
  public final Provider<CouponRepository> couponRepository;

  public final Provider<UserManager> userManager;

  /**
   * This is the third of the 28 positions. Its declared type, IsBlockedEventsExistUseCase, rather
   * than its name, decides what it supplies, and it becomes the view model's third constructor
   * argument.
   */
  public final Provider<IsBlockedEventsExistUseCase> getCouponUseCase;

  public final Provider<GetCoefChangeTypeUseCase> getBetUseCase;

  public final Provider<CoefStateUseCase> updateCouponUseCase;

  public final Provider<GetCouponCoefUseCase> balanceUseCase;

  public final Provider<GetCoefCheckTypeUseCase> couponEventsUseCase;

  public final Provider<SubscriptionUseCase> subscriptionUseCase;

  public final Provider<BetSettingsUseCase> betSettingsUseCase;

  public final Provider<ResourceManager> resourceManager;

  public final Provider<BetInteractor> betInteractor;

  /**
   * This is the twelfth position, holding a GetAuthorizationStateUseCase. As in every slot, the
   * Provider's type parameter is what the compiler checks against the view model constructor.
   */
  public final Provider<GetAuthorizationStateUseCase> dispatchers;

  public final Provider<AppRouter> router;

  public final Provider<IsBettingDisabledUseCase> remoteConfigUseCase;

  public final Provider<GetRemoteConfigUseCase> featureFlagUseCase;

  public final Provider<ConnectionRepository> connectionRepository;

  /**
   * This is the seventeenth position, supplying CoroutineDispatchers to the view model.
   */
  public final Provider<CoroutineDispatchers> analyticsTracker;

  public final Provider<ClearCouponUseCase> clearCouponUseCase;

  public final Provider<CouponSyncUseCase> couponSyncUseCase;

  public final Provider<StringsManager> stringsManager;

  public final Provider<ErrorHandlerProvider> errorHandler;

  /**
   * This is the twenty-second position, carrying a Router. AppRouter, in the thirteenth slot, is a
   * separate type, so the two cannot be swapped without a compile error.
   */
  public final Provider<Router> appSettingsManager;

  public final Provider<ErrorHandler> internetConnectionProvider;

  public final Provider<BetResultUseCase> betResultUseCase;

  public final Provider<AppScreensProvider> configRepository;

  public final Provider<CouponStateUseCase> couponStateUseCase;

  public final Provider<GetCoefViewTypeUseCase> quickBetUseCase;

  /**
   * This is the last (28th) position. A new dependency added after it must also be appended at the
   * end of every parameter and argument list in this class.
   */
  public final Provider<LiveService> sessionRepository;

  /**
   * The constructor only stores references and invokes no provider, so nothing in the graph is
   * created until the first get(). A null provider is not rejected here and would only surface as
   * a NullPointerException when get() dereferences it.
   */
  public CouponMakeBetViewModelFactory(Provider<CouponRepository> couponRepository,
      Provider<UserManager> userManager, Provider<IsBlockedEventsExistUseCase> getCouponUseCase,
      Provider<GetCoefChangeTypeUseCase> getBetUseCase,
      Provider<CoefStateUseCase> updateCouponUseCase,
      Provider<GetCouponCoefUseCase> balanceUseCase,
      Provider<GetCoefCheckTypeUseCase> couponEventsUseCase,
      Provider<SubscriptionUseCase> subscriptionUseCase,
      Provider<BetSettingsUseCase> betSettingsUseCase, Provider<ResourceManager> resourceManager,
      Provider<BetInteractor> betInteractor, Provider<GetAuthorizationStateUseCase> dispatchers,
      Provider<AppRouter> router, Provider<IsBettingDisabledUseCase> remoteConfigUseCase,
      Provider<GetRemoteConfigUseCase> featureFlagUseCase,
      Provider<ConnectionRepository> connectionRepository,
      Provider<CoroutineDispatchers> analyticsTracker,
      Provider<ClearCouponUseCase> clearCouponUseCase, Provider<CouponSyncUseCase> couponSyncUseCase,
      Provider<StringsManager> stringsManager, Provider<ErrorHandlerProvider> errorHandler,
      Provider<Router> appSettingsManager, Provider<ErrorHandler> internetConnectionProvider,
      Provider<BetResultUseCase> betResultUseCase, Provider<AppScreensProvider> configRepository,
      Provider<CouponStateUseCase> couponStateUseCase,
      Provider<GetCoefViewTypeUseCase> quickBetUseCase, Provider<LiveService> sessionRepository) {
    // Each line copies one parameter into the field of the same name. Because all 28 types are
    // distinct, assigning a parameter to the wrong field fails to compile rather than mixing
    // dependencies silently.
    this.couponRepository = couponRepository;
    this.userManager = userManager;
    this.getCouponUseCase = getCouponUseCase;
    this.getBetUseCase = getBetUseCase;
    this.updateCouponUseCase = updateCouponUseCase;
    this.balanceUseCase = balanceUseCase;
    this.couponEventsUseCase = couponEventsUseCase;
    this.subscriptionUseCase = subscriptionUseCase;
    this.betSettingsUseCase = betSettingsUseCase;
    this.resourceManager = resourceManager;
    this.betInteractor = betInteractor;
    this.dispatchers = dispatchers;
    this.router = router;
    this.remoteConfigUseCase = remoteConfigUseCase;
    this.featureFlagUseCase = featureFlagUseCase;
    this.connectionRepository = connectionRepository;
    this.analyticsTracker = analyticsTracker;
    this.clearCouponUseCase = clearCouponUseCase;
    this.couponSyncUseCase = couponSyncUseCase;
    this.stringsManager = stringsManager;
    this.errorHandler = errorHandler;
    this.appSettingsManager = appSettingsManager;
    this.internetConnectionProvider = internetConnectionProvider;
    this.betResultUseCase = betResultUseCase;
    this.configRepository = configRepository;
    this.couponStateUseCase = couponStateUseCase;
    this.quickBetUseCase = quickBetUseCase;
    this.sessionRepository = sessionRepository;
  }

  /**
   * Overrides Provider.get(), the method Dagger calls whenever it needs a CouponMakeBetViewModel
   * from this binding.
   */
  @Override
  public CouponMakeBetViewModel get() {
    // Java evaluates these arguments left to right, so couponRepository.get() runs first and
    // sessionRepository.get() last. If any provider throws, the ones after it are never called and
    // no view model is built. For example, two calls to get() make 56 provider calls and return
    // two distinct view models. Whether those view models share dependencies depends on how each
    // binding is scoped in the graph.
    return newInstance(couponRepository.get(), userManager.get(), getCouponUseCase.get(), getBetUseCase.get(), updateCouponUseCase.get(), balanceUseCase.get(), couponEventsUseCase.get(), subscriptionUseCase.get(), betSettingsUseCase.get(), resourceManager.get(), betInteractor.get(), dispatchers.get(), router.get(), remoteConfigUseCase.get(), featureFlagUseCase.get(), connectionRepository.get(), analyticsTracker.get(), clearCouponUseCase.get(), couponSyncUseCase.get(), stringsManager.get(), errorHandler.get(), appSettingsManager.get(), internetConnectionProvider.get(), betResultUseCase.get(), configRepository.get(), couponStateUseCase.get(), quickBetUseCase.get(), sessionRepository.get());
  }

  /**
   * This static counterpart of the constructor takes the same parameter order and adds no checks,
   * so create(a, b, ...) and new CouponMakeBetViewModelFactory(a, b, ...) give equivalent
   * factories.
   */
  public static CouponMakeBetViewModelFactory create(Provider<CouponRepository> couponRepository,
      Provider<UserManager> userManager, Provider<IsBlockedEventsExistUseCase> getCouponUseCase,
      Provider<GetCoefChangeTypeUseCase> getBetUseCase,
      Provider<CoefStateUseCase> updateCouponUseCase,
      Provider<GetCouponCoefUseCase> balanceUseCase,
      Provider<GetCoefCheckTypeUseCase> couponEventsUseCase,
      Provider<SubscriptionUseCase> subscriptionUseCase,
      Provider<BetSettingsUseCase> betSettingsUseCase, Provider<ResourceManager> resourceManager,
      Provider<BetInteractor> betInteractor, Provider<GetAuthorizationStateUseCase> dispatchers,
      Provider<AppRouter> router, Provider<IsBettingDisabledUseCase> remoteConfigUseCase,
      Provider<GetRemoteConfigUseCase> featureFlagUseCase,
      Provider<ConnectionRepository> connectionRepository,
      Provider<CoroutineDispatchers> analyticsTracker,
      Provider<ClearCouponUseCase> clearCouponUseCase, Provider<CouponSyncUseCase> couponSyncUseCase,
      Provider<StringsManager> stringsManager, Provider<ErrorHandlerProvider> errorHandler,
      Provider<Router> appSettingsManager, Provider<ErrorHandler> internetConnectionProvider,
      Provider<BetResultUseCase> betResultUseCase, Provider<AppScreensProvider> configRepository,
      Provider<CouponStateUseCase> couponStateUseCase,
      Provider<GetCoefViewTypeUseCase> quickBetUseCase, Provider<LiveService> sessionRepository) {
    // Every argument is forwarded unchanged and in the same position.
    return new CouponMakeBetViewModelFactory(couponRepository, userManager, getCouponUseCase, getBetUseCase, updateCouponUseCase, balanceUseCase, couponEventsUseCase, subscriptionUseCase, betSettingsUseCase, resourceManager, betInteractor, dispatchers, router, remoteConfigUseCase, featureFlagUseCase, connectionRepository, analyticsTracker, clearCouponUseCase, couponSyncUseCase, stringsManager, errorHandler, appSettingsManager, internetConnectionProvider, betResultUseCase, configRepository, couponStateUseCase, quickBetUseCase, sessionRepository);
  }

  /**
   * Takes already-resolved instances instead of providers, so a view model can be built from
   * hand-supplied objects without a provider graph. It is also the single place in this class that
   * calls the view model constructor.
   */
  public static CouponMakeBetViewModel newInstance(CouponRepository couponRepository,
      UserManager userManager, IsBlockedEventsExistUseCase getCouponUseCase,
      GetCoefChangeTypeUseCase getBetUseCase, CoefStateUseCase updateCouponUseCase,
      GetCouponCoefUseCase balanceUseCase, GetCoefCheckTypeUseCase couponEventsUseCase,
      SubscriptionUseCase subscriptionUseCase, BetSettingsUseCase betSettingsUseCase,
      ResourceManager resourceManager, BetInteractor betInteractor,
      GetAuthorizationStateUseCase dispatchers, AppRouter router,
      IsBettingDisabledUseCase remoteConfigUseCase, GetRemoteConfigUseCase featureFlagUseCase,
      ConnectionRepository connectionRepository, CoroutineDispatchers analyticsTracker,
      ClearCouponUseCase clearCouponUseCase, CouponSyncUseCase couponSyncUseCase,
      StringsManager stringsManager, ErrorHandlerProvider errorHandler, Router appSettingsManager,
      ErrorHandler internetConnectionProvider, BetResultUseCase betResultUseCase,
      AppScreensProvider configRepository, CouponStateUseCase couponStateUseCase,
      GetCoefViewTypeUseCase quickBetUseCase, LiveService sessionRepository) {
    // Nothing is validated here; null arguments reach the view model constructor exactly as they
    // were passed.
    return new CouponMakeBetViewModel(couponRepository, userManager, getCouponUseCase, getBetUseCase, updateCouponUseCase, balanceUseCase, couponEventsUseCase, subscriptionUseCase, betSettingsUseCase, resourceManager, betInteractor, dispatchers, router, remoteConfigUseCase, featureFlagUseCase, connectionRepository, analyticsTracker, clearCouponUseCase, couponSyncUseCase, stringsManager, errorHandler, appSettingsManager, internetConnectionProvider, betResultUseCase, configRepository, couponStateUseCase, quickBetUseCase, sessionRepository);
  }
}
