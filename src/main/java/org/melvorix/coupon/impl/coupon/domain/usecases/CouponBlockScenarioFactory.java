/*
 * Builds BuildCouponItemsUseCase for Dagger from GetConfiguredCouponEventItemsUseCase,
 * HasExpressBoostInfoUseCase, HasExpressBoostBonusUseCase and GetSportModelsMapUseCase, and the
 * constructor receives them in that order. Each field's declared Provider type tells which
 * dependency it holds. get() resolves the four providers and passes them through newInstance().
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import sports.GetSportModelsMapUseCase;
import javax.inject.Provider;

public final class CouponBlockScenarioFactory implements Factory<BuildCouponItemsUseCase> {
  public final Provider<GetConfiguredCouponEventItemsUseCase> couponBlockUseCaseProvider;

  public final Provider<HasExpressBoostInfoUseCase> couponBlockInfoUseCaseProvider;

  public final Provider<HasExpressBoostBonusUseCase> couponBlockMaxBetUseCaseProvider;

  /**
   * Holds the GetSportModelsMapUseCase provider, whose value becomes the fourth constructor
   * argument.
   */
  public final Provider<GetSportModelsMapUseCase> couponDispatcherProvider;

  public CouponBlockScenarioFactory(Provider<GetConfiguredCouponEventItemsUseCase> couponBlockUseCaseProvider,
      Provider<HasExpressBoostInfoUseCase> couponBlockInfoUseCaseProvider,
      Provider<HasExpressBoostBonusUseCase> couponBlockMaxBetUseCaseProvider,
      Provider<GetSportModelsMapUseCase> couponDispatcherProvider) {
    this.couponBlockUseCaseProvider = couponBlockUseCaseProvider;
    this.couponBlockInfoUseCaseProvider = couponBlockInfoUseCaseProvider;
    this.couponBlockMaxBetUseCaseProvider = couponBlockMaxBetUseCaseProvider;
    this.couponDispatcherProvider = couponDispatcherProvider;
  }

  /**
   * Resolves all four providers on each call, so each BuildCouponItemsUseCase gets whatever
   * instances those bindings hand out at that moment.
   */
  @Override
  public BuildCouponItemsUseCase get() {
    return newInstance(couponBlockUseCaseProvider.get(), couponBlockInfoUseCaseProvider.get(), couponBlockMaxBetUseCaseProvider.get(), couponDispatcherProvider.get());
  }

  public static CouponBlockScenarioFactory create(
      Provider<GetConfiguredCouponEventItemsUseCase> couponBlockUseCaseProvider,
      Provider<HasExpressBoostInfoUseCase> couponBlockInfoUseCaseProvider,
      Provider<HasExpressBoostBonusUseCase> couponBlockMaxBetUseCaseProvider,
      Provider<GetSportModelsMapUseCase> couponDispatcherProvider) {
    return new CouponBlockScenarioFactory(couponBlockUseCaseProvider, couponBlockInfoUseCaseProvider, couponBlockMaxBetUseCaseProvider, couponDispatcherProvider);
  }

  /**
   * The argument order here must match BuildCouponItemsUseCase's constructor, because get() routes
   * through this method.
   */
  public static BuildCouponItemsUseCase newInstance(GetConfiguredCouponEventItemsUseCase couponBlockUseCase,
      HasExpressBoostInfoUseCase couponBlockInfoUseCase,
      HasExpressBoostBonusUseCase couponBlockMaxBetUseCase, GetSportModelsMapUseCase couponDispatcher) {
    return new BuildCouponItemsUseCase(couponBlockUseCase, couponBlockInfoUseCase, couponBlockMaxBetUseCase, couponDispatcher);
  }
}
