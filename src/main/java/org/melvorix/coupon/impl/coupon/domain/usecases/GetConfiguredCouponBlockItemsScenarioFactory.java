/*
 * Wires GetConfiguredCouponBlockItemsScenario for Dagger from eight dependencies:
 * CouponItemsUseCase, GetBlockMaxBetUseCase, FatmanFeatureImpl, GetCoefByGameIdUseCase,
 * GetBlockStateUseCase, GetBetModeUseCase, SaveScoresUseCase and a CouponDispatcher. Each is held
 * behind its own provider. get() resolves all eight, left to right, before newInstance() calls the
 * scenario constructor. Every parameter list here repeats the same order, so adding or removing a
 * dependency means editing the fields, the constructor, create(), get() and newInstance()
 * together.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import dispatcher.CouponDispatcher;
import javax.inject.Provider;

public final class GetConfiguredCouponBlockItemsScenarioFactory implements Factory<GetConfiguredCouponBlockItemsScenario> {
  public final Provider<CouponItemsUseCase> couponItemsUseCaseProvider;

  public final Provider<GetBlockMaxBetUseCase> getBlockMaxBetUseCaseProvider;

  /**
   * Holds a provider of the concrete FatmanFeatureImpl class, which becomes the third constructor
   * argument.
   */
  public final Provider<FatmanFeatureImpl> fatmanFeatureImplProvider;

  public final Provider<GetCoefByGameIdUseCase> getCoefByGameIdUseCaseProvider;

  public final Provider<GetBlockStateUseCase> getBlockStateUseCaseProvider;

  public final Provider<GetBetModeUseCase> getBetModeUseCaseProvider;

  public final Provider<SaveScoresUseCase> saveScoresUseCaseProvider;

  /**
   * Supplies the CouponDispatcher from the dispatcher package, which is passed last.
   */
  public final Provider<CouponDispatcher> couponDispatcherProvider;

  public GetConfiguredCouponBlockItemsScenarioFactory(
      Provider<CouponItemsUseCase> couponItemsUseCaseProvider,
      Provider<GetBlockMaxBetUseCase> getBlockMaxBetUseCaseProvider,
      Provider<FatmanFeatureImpl> fatmanFeatureImplProvider,
      Provider<GetCoefByGameIdUseCase> getCoefByGameIdUseCaseProvider,
      Provider<GetBlockStateUseCase> getBlockStateUseCaseProvider,
      Provider<GetBetModeUseCase> getBetModeUseCaseProvider,
      Provider<SaveScoresUseCase> saveScoresUseCaseProvider,
      Provider<CouponDispatcher> couponDispatcherProvider) {
    this.couponItemsUseCaseProvider = couponItemsUseCaseProvider;
    this.getBlockMaxBetUseCaseProvider = getBlockMaxBetUseCaseProvider;
    this.fatmanFeatureImplProvider = fatmanFeatureImplProvider;
    this.getCoefByGameIdUseCaseProvider = getCoefByGameIdUseCaseProvider;
    this.getBlockStateUseCaseProvider = getBlockStateUseCaseProvider;
    this.getBetModeUseCaseProvider = getBetModeUseCaseProvider;
    this.saveScoresUseCaseProvider = saveScoresUseCaseProvider;
    this.couponDispatcherProvider = couponDispatcherProvider;
  }

  /**
   * Resolves all eight providers on each call. If any provider throws, no scenario is returned and
   * the providers after it are not called.
   */
  @Override
  public GetConfiguredCouponBlockItemsScenario get() {
    return newInstance(couponItemsUseCaseProvider.get(), getBlockMaxBetUseCaseProvider.get(), fatmanFeatureImplProvider.get(), getCoefByGameIdUseCaseProvider.get(), getBlockStateUseCaseProvider.get(), getBetModeUseCaseProvider.get(), saveScoresUseCaseProvider.get(), couponDispatcherProvider.get());
  }

  public static GetConfiguredCouponBlockItemsScenarioFactory create(
      Provider<CouponItemsUseCase> couponItemsUseCaseProvider,
      Provider<GetBlockMaxBetUseCase> getBlockMaxBetUseCaseProvider,
      Provider<FatmanFeatureImpl> fatmanFeatureImplProvider,
      Provider<GetCoefByGameIdUseCase> getCoefByGameIdUseCaseProvider,
      Provider<GetBlockStateUseCase> getBlockStateUseCaseProvider,
      Provider<GetBetModeUseCase> getBetModeUseCaseProvider,
      Provider<SaveScoresUseCase> saveScoresUseCaseProvider,
      Provider<CouponDispatcher> couponDispatcherProvider) {
    return new GetConfiguredCouponBlockItemsScenarioFactory(couponItemsUseCaseProvider, getBlockMaxBetUseCaseProvider, fatmanFeatureImplProvider, getCoefByGameIdUseCaseProvider, getBlockStateUseCaseProvider, getBetModeUseCaseProvider, saveScoresUseCaseProvider, couponDispatcherProvider);
  }

  /**
   * Lets code that already holds the eight dependencies build the scenario without providers. The
   * parameter order must stay in step with the scenario constructor.
   */
  public static GetConfiguredCouponBlockItemsScenario newInstance(
      CouponItemsUseCase couponItemsUseCase, GetBlockMaxBetUseCase getBlockMaxBetUseCase,
      FatmanFeatureImpl fatmanFeatureImpl, GetCoefByGameIdUseCase getCoefByGameIdUseCase,
      GetBlockStateUseCase getBlockStateUseCase, GetBetModeUseCase getBetModeUseCase,
      SaveScoresUseCase saveScoresUseCase, CouponDispatcher couponDispatcher) {
    return new GetConfiguredCouponBlockItemsScenario(couponItemsUseCase, getBlockMaxBetUseCase, fatmanFeatureImpl, getCoefByGameIdUseCase, getBlockStateUseCase, getBetModeUseCase, saveScoresUseCase, couponDispatcher);
  }
}
