package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import dispatcher.CouponDispatcher;
import zc.a_2;

/**
 * Yields GetConfiguredCouponBlockItemsScenario. It is the widest factory here: seven use cases or
 * features plus a CouponDispatcher.
 */
public final class GetConfiguredCouponBlockItemsScenarioFactory implements Factory<GetConfiguredCouponBlockItemsScenario> {
  public final a_2<CouponItemsUseCase> couponItemsUseCaseProvider;

  public final a_2<GetBlockMaxBetUseCase> getBlockMaxBetUseCaseProvider;

  /**
   * The declared type is the concrete FatmanFeatureImpl, so any binding supplied here must be that
   * class or a subclass.
   */
  public final a_2<FatmanFeatureImpl> fatmanFeatureImplProvider;

  public final a_2<GetCoefByGameIdUseCase> getCoefByGameIdUseCaseProvider;

  public final a_2<GetBlockStateUseCase> getBlockStateUseCaseProvider;

  public final a_2<GetBetModeUseCase> getBetModeUseCaseProvider;

  /**
   * CouponEventStateUseCaseFactory in this package also yields SaveScoresUseCase.
   */
  public final a_2<SaveScoresUseCase> saveScoresUseCaseProvider;

  public final a_2<CouponDispatcher> couponDispatcherProvider;

  public GetConfiguredCouponBlockItemsScenarioFactory(
      a_2<CouponItemsUseCase> couponItemsUseCaseProvider,
      a_2<GetBlockMaxBetUseCase> getBlockMaxBetUseCaseProvider,
      a_2<FatmanFeatureImpl> fatmanFeatureImplProvider,
      a_2<GetCoefByGameIdUseCase> getCoefByGameIdUseCaseProvider,
      a_2<GetBlockStateUseCase> getBlockStateUseCaseProvider,
      a_2<GetBetModeUseCase> getBetModeUseCaseProvider,
      a_2<SaveScoresUseCase> saveScoresUseCaseProvider,
      a_2<CouponDispatcher> couponDispatcherProvider) {
    this.couponItemsUseCaseProvider = couponItemsUseCaseProvider;
    this.getBlockMaxBetUseCaseProvider = getBlockMaxBetUseCaseProvider;
    this.fatmanFeatureImplProvider = fatmanFeatureImplProvider;
    this.getCoefByGameIdUseCaseProvider = getCoefByGameIdUseCaseProvider;
    this.getBlockStateUseCaseProvider = getBlockStateUseCaseProvider;
    this.getBetModeUseCaseProvider = getBetModeUseCaseProvider;
    this.saveScoresUseCaseProvider = saveScoresUseCaseProvider;
    this.couponDispatcherProvider = couponDispatcherProvider;
  }

  @Override
  public GetConfiguredCouponBlockItemsScenario get() {
    // All eight providers are queried left to right on every call. An exception from any one stops
    // the rest, and no scenario is built.
    return newInstance(couponItemsUseCaseProvider.get(), getBlockMaxBetUseCaseProvider.get(), fatmanFeatureImplProvider.get(), getCoefByGameIdUseCaseProvider.get(), getBlockStateUseCaseProvider.get(), getBetModeUseCaseProvider.get(), saveScoresUseCaseProvider.get(), couponDispatcherProvider.get());
  }

  public static GetConfiguredCouponBlockItemsScenarioFactory create(
      a_2<CouponItemsUseCase> couponItemsUseCaseProvider,
      a_2<GetBlockMaxBetUseCase> getBlockMaxBetUseCaseProvider,
      a_2<FatmanFeatureImpl> fatmanFeatureImplProvider,
      a_2<GetCoefByGameIdUseCase> getCoefByGameIdUseCaseProvider,
      a_2<GetBlockStateUseCase> getBlockStateUseCaseProvider,
      a_2<GetBetModeUseCase> getBetModeUseCaseProvider,
      a_2<SaveScoresUseCase> saveScoresUseCaseProvider,
      a_2<CouponDispatcher> couponDispatcherProvider) {
    return new GetConfiguredCouponBlockItemsScenarioFactory(couponItemsUseCaseProvider, getBlockMaxBetUseCaseProvider, fatmanFeatureImplProvider, getCoefByGameIdUseCaseProvider, getBlockStateUseCaseProvider, getBetModeUseCaseProvider, saveScoresUseCaseProvider, couponDispatcherProvider);
  }

  /**
   * Parameter order mirrors the scenario constructor, with CouponDispatcher last in both. Keep
   * them aligned when adding a dependency.
   */
  public static GetConfiguredCouponBlockItemsScenario newInstance(
      CouponItemsUseCase couponItemsUseCase, GetBlockMaxBetUseCase getBlockMaxBetUseCase,
      FatmanFeatureImpl fatmanFeatureImpl, GetCoefByGameIdUseCase getCoefByGameIdUseCase,
      GetBlockStateUseCase getBlockStateUseCase, GetBetModeUseCase getBetModeUseCase,
      SaveScoresUseCase saveScoresUseCase, CouponDispatcher couponDispatcher) {
    return new GetConfiguredCouponBlockItemsScenario(couponItemsUseCase, getBlockMaxBetUseCase, fatmanFeatureImpl, getCoefByGameIdUseCase, getBlockStateUseCase, getBetModeUseCase, saveScoresUseCase, couponDispatcher);
  }
}
