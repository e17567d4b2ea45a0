/*
 * Produces MakeBetPromoViewModel objects for Dagger from 23 injected providers. Providers arrive
 * through the constructor or the static create method and are kept in final fields. Each get()
 * call resolves them all and passes the results to newInstance, which invokes the view model
 * constructor. The order of the 23 dependencies is positional and identical across the fields,
 * constructor, create, get and newInstance, so any dependency change must touch all of them and
 * the view model constructor together.
 */
package org.melvorix.coupon.impl.make_bet.presentation.viewmodel;

import resources.ResourceManager;

import flags.FlagsRepository;

import org.melvorix.coupon.impl.coupon.domain.usecases.PromoCouponRepository;
import org.melvorix.coupon.impl.coupon.domain.usecases.PromoErrorHandler;

import dagger.internal.Factory;

import org.melvorix.betting.core.make_bet.domain.usecases.MakeSimpleBetUseCase;
import org.melvorix.betting.core.make_bet.domain.usecases.PromoBetCreationUseCase;
import org.melvorix.betting.core.make_bet.domain.usecases.PromoBetResultUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.ClearEventsAndUpdateCouponUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.GetVidUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.PromoCouponStateUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.PromoCouponUseCase;
import org.melvorix.coupon.impl.make_bet.domain.scenario.CreateBetDataModelScenario;
import org.melvorix.coupon.impl.make_bet.domain.scenario.PromoBetScenario;
import org.melvorix.coupon.impl.make_bet.domain.scenario.SetSubscriptionOnBetResultScenario;
import org.melvorix.ui_common.utils.ErrorHandler;
import org.melvorix.ui_common.utils.internet.ConnectionObserver;

import org.melvorix.coupon.impl.coupon.domain.usecases.CouponStateUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.PromoBalanceUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.PromoBetSettingsUseCase;
import user.UserManager;

import coroutines.CoroutineDispatchers;

import org.melvorix.coupon.impl.coupon.domain.usecases.PromoNotificationsUseCase;

import javax.inject.Provider;

/**
 * As a Factory, and therefore a javax.inject.Provider, it can be used wherever a Provider of this
 * view model is expected, and it caches nothing between calls.
 */
public final class MakeBetPromoViewModelFactory implements Factory<MakeBetPromoViewModel> {
  /**
   * This is the first of the 23 positions, and its value is the first argument get() resolves. In
   * every slot, the declared Provider type rather than the field name fixes what is supplied.
   */
  public final Provider<CoroutineDispatchers> coroutineDispatchers;

  /**
   * This is the second slot, supplying an ErrorHandler. PromoErrorHandler in the twelfth slot is a
   * different type, so the compiler keeps the two apart.
   */
  public final Provider<ErrorHandler> promoStringsManager;

  public final Provider<MakeSimpleBetUseCase> makeSimpleBetUseCase;

  public final Provider<CreateBetDataModelScenario> createBetDataModelScenario;

  public final Provider<ResourceManager> promoDispatchers;

  public final Provider<PromoCouponUseCase> promoCouponUseCase;

  public final Provider<PromoBetSettingsUseCase> promoBetSettingsUseCase;

  public final Provider<ConnectionRepository> promoRouter;

  /**
   * This is the ninth slot, supplying a CouponStateUseCase. PromoCouponStateUseCase in the
   * eighteenth slot is a separate type, so confusing the two in any list fails to compile.
   */
  public final Provider<CouponStateUseCase> promoAnalyticsTracker;

  public final Provider<PromoBetScenario> promoBetScenario;

  public final Provider<PromoCouponRepository> promoCouponRepository;

  public final Provider<PromoErrorHandler> promoErrorHandler;

  /**
   * This is the thirteenth slot, supplying a UserManager to the view model.
   */
  public final Provider<UserManager> promoConfigRepository;

  public final Provider<SetSubscriptionOnBetResultScenario> setSubscriptionScenario;

  public final Provider<PromoBalanceUseCase> promoBalanceUseCase;

  public final Provider<PromoNotificationsUseCase> promoNotificationsUseCase;

  public final Provider<ClearEventsAndUpdateCouponUseCase> clearEventsAndUpdateCouponUseCase;

  public final Provider<PromoCouponStateUseCase> promoCouponStateUseCase;

  public final Provider<GetVidUseCase> getVidUseCase;

  public final Provider<PromoBetCreationUseCase> promoBetCreationUseCase;

  public final Provider<PromoBetResultUseCase> promoBetResultUseCase;

  /**
   * This is the twenty-second slot, supplying a ConnectionObserver.
   */
  public final Provider<ConnectionObserver> internetConnectionUtils;

  /**
   * This is the last (23rd) slot. A dependency added after it must be appended at the end of every
   * parameter list and argument list in this class as well.
   */
  public final Provider<FlagsRepository> promoSettingsManager;

  /**
   * The constructor stores references and calls no provider, so the objects behind them are
   * created no earlier than the first get(). Null providers are accepted here and only fail inside
   * get().
   */
  public MakeBetPromoViewModelFactory(Provider<CoroutineDispatchers> coroutineDispatchers,
      Provider<ErrorHandler> promoStringsManager,
      Provider<MakeSimpleBetUseCase> makeSimpleBetUseCase,
      Provider<CreateBetDataModelScenario> createBetDataModelScenario,
      Provider<ResourceManager> promoDispatchers,
      Provider<PromoCouponUseCase> promoCouponUseCase,
      Provider<PromoBetSettingsUseCase> promoBetSettingsUseCase,
      Provider<ConnectionRepository> promoRouter, Provider<CouponStateUseCase> promoAnalyticsTracker,
      Provider<PromoBetScenario> promoBetScenario,
      Provider<PromoCouponRepository> promoCouponRepository,
      Provider<PromoErrorHandler> promoErrorHandler,
      Provider<UserManager> promoConfigRepository,
      Provider<SetSubscriptionOnBetResultScenario> setSubscriptionScenario,
      Provider<PromoBalanceUseCase> promoBalanceUseCase,
      Provider<PromoNotificationsUseCase> promoNotificationsUseCase,
      Provider<ClearEventsAndUpdateCouponUseCase> clearEventsAndUpdateCouponUseCase,
      Provider<PromoCouponStateUseCase> promoCouponStateUseCase,
      Provider<GetVidUseCase> getVidUseCase,
      Provider<PromoBetCreationUseCase> promoBetCreationUseCase,
      Provider<PromoBetResultUseCase> promoBetResultUseCase,
      Provider<ConnectionObserver> internetConnectionUtils,
      Provider<FlagsRepository> promoSettingsManager) {
    // Each assignment copies one parameter into the field of the same name. With all 23 types
    // distinct, crossing two of them is a compile error.
    this.coroutineDispatchers = coroutineDispatchers;
    this.promoStringsManager = promoStringsManager;
    this.makeSimpleBetUseCase = makeSimpleBetUseCase;
    this.createBetDataModelScenario = createBetDataModelScenario;
    this.promoDispatchers = promoDispatchers;
    this.promoCouponUseCase = promoCouponUseCase;
    this.promoBetSettingsUseCase = promoBetSettingsUseCase;
    this.promoRouter = promoRouter;
    this.promoAnalyticsTracker = promoAnalyticsTracker;
    this.promoBetScenario = promoBetScenario;
    this.promoCouponRepository = promoCouponRepository;
    this.promoErrorHandler = promoErrorHandler;
    this.promoConfigRepository = promoConfigRepository;
    this.setSubscriptionScenario = setSubscriptionScenario;
    this.promoBalanceUseCase = promoBalanceUseCase;
    this.promoNotificationsUseCase = promoNotificationsUseCase;
    this.clearEventsAndUpdateCouponUseCase = clearEventsAndUpdateCouponUseCase;
    this.promoCouponStateUseCase = promoCouponStateUseCase;
    this.getVidUseCase = getVidUseCase;
    this.promoBetCreationUseCase = promoBetCreationUseCase;
    this.promoBetResultUseCase = promoBetResultUseCase;
    this.internetConnectionUtils = internetConnectionUtils;
    this.promoSettingsManager = promoSettingsManager;
  }

  /**
   * Overrides Provider.get(), so every request Dagger makes through this binding builds a fresh
   * view model.
   */
  @Override
  public MakeBetPromoViewModel get() {
    // Providers are evaluated left to right, from coroutineDispatchers to promoSettingsManager.
    // For example, calling get() three times makes 69 provider calls and returns three distinct
    // view models. An exception from any provider stops the sequence, so later providers are
    // skipped and nothing is returned.
    return newInstance(coroutineDispatchers.get(), promoStringsManager.get(), makeSimpleBetUseCase.get(), createBetDataModelScenario.get(), promoDispatchers.get(), promoCouponUseCase.get(), promoBetSettingsUseCase.get(), promoRouter.get(), promoAnalyticsTracker.get(), promoBetScenario.get(), promoCouponRepository.get(), promoErrorHandler.get(), promoConfigRepository.get(), setSubscriptionScenario.get(), promoBalanceUseCase.get(), promoNotificationsUseCase.get(), clearEventsAndUpdateCouponUseCase.get(), promoCouponStateUseCase.get(), getVidUseCase.get(), promoBetCreationUseCase.get(), promoBetResultUseCase.get(), internetConnectionUtils.get(), promoSettingsManager.get());
  }

  /**
   * This static entry point only forwards to the constructor, keeping the same 23-parameter order
   * and adding no behaviour of its own.
   */
  public static MakeBetPromoViewModelFactory create(
      Provider<CoroutineDispatchers> coroutineDispatchers,
      Provider<ErrorHandler> promoStringsManager,
      Provider<MakeSimpleBetUseCase> makeSimpleBetUseCase,
      Provider<CreateBetDataModelScenario> createBetDataModelScenario,
      Provider<ResourceManager> promoDispatchers,
      Provider<PromoCouponUseCase> promoCouponUseCase,
      Provider<PromoBetSettingsUseCase> promoBetSettingsUseCase,
      Provider<ConnectionRepository> promoRouter, Provider<CouponStateUseCase> promoAnalyticsTracker,
      Provider<PromoBetScenario> promoBetScenario,
      Provider<PromoCouponRepository> promoCouponRepository,
      Provider<PromoErrorHandler> promoErrorHandler,
      Provider<UserManager> promoConfigRepository,
      Provider<SetSubscriptionOnBetResultScenario> setSubscriptionScenario,
      Provider<PromoBalanceUseCase> promoBalanceUseCase,
      Provider<PromoNotificationsUseCase> promoNotificationsUseCase,
      Provider<ClearEventsAndUpdateCouponUseCase> clearEventsAndUpdateCouponUseCase,
      Provider<PromoCouponStateUseCase> promoCouponStateUseCase,
      Provider<GetVidUseCase> getVidUseCase,
      Provider<PromoBetCreationUseCase> promoBetCreationUseCase,
      Provider<PromoBetResultUseCase> promoBetResultUseCase,
      Provider<ConnectionObserver> internetConnectionUtils,
      Provider<FlagsRepository> promoSettingsManager) {
    // Every argument keeps its position when handed to the constructor.
    return new MakeBetPromoViewModelFactory(coroutineDispatchers, promoStringsManager, makeSimpleBetUseCase, createBetDataModelScenario, promoDispatchers, promoCouponUseCase, promoBetSettingsUseCase, promoRouter, promoAnalyticsTracker, promoBetScenario, promoCouponRepository, promoErrorHandler, promoConfigRepository, setSubscriptionScenario, promoBalanceUseCase, promoNotificationsUseCase, clearEventsAndUpdateCouponUseCase, promoCouponStateUseCase, getVidUseCase, promoBetCreationUseCase, promoBetResultUseCase, internetConnectionUtils, promoSettingsManager);
  }

  /**
   * Accepts resolved dependencies directly, so a view model can be built from hand-picked
   * instances outside the provider graph. It is the only place in this class that calls the view
   * model constructor.
   */
  public static MakeBetPromoViewModel newInstance(CoroutineDispatchers coroutineDispatchers,
      ErrorHandler promoStringsManager, MakeSimpleBetUseCase makeSimpleBetUseCase,
      CreateBetDataModelScenario createBetDataModelScenario, ResourceManager promoDispatchers,
      PromoCouponUseCase promoCouponUseCase, PromoBetSettingsUseCase promoBetSettingsUseCase,
      ConnectionRepository promoRouter, CouponStateUseCase promoAnalyticsTracker,
      PromoBetScenario promoBetScenario, PromoCouponRepository promoCouponRepository,
      PromoErrorHandler promoErrorHandler, UserManager promoConfigRepository,
      SetSubscriptionOnBetResultScenario setSubscriptionScenario,
      PromoBalanceUseCase promoBalanceUseCase, PromoNotificationsUseCase promoNotificationsUseCase,
      ClearEventsAndUpdateCouponUseCase clearEventsAndUpdateCouponUseCase,
      PromoCouponStateUseCase promoCouponStateUseCase, GetVidUseCase getVidUseCase,
      PromoBetCreationUseCase promoBetCreationUseCase,
      PromoBetResultUseCase promoBetResultUseCase, ConnectionObserver internetConnectionUtils,
      FlagsRepository promoSettingsManager) {
    // Arguments pass through untouched and in the same order, nulls included.
    return new MakeBetPromoViewModel(coroutineDispatchers, promoStringsManager, makeSimpleBetUseCase, createBetDataModelScenario, promoDispatchers, promoCouponUseCase, promoBetSettingsUseCase, promoRouter, promoAnalyticsTracker, promoBetScenario, promoCouponRepository, promoErrorHandler, promoConfigRepository, setSubscriptionScenario, promoBalanceUseCase, promoNotificationsUseCase, clearEventsAndUpdateCouponUseCase, promoCouponStateUseCase, getVidUseCase, promoBetCreationUseCase, promoBetResultUseCase, internetConnectionUtils, promoSettingsManager);
  }
}
