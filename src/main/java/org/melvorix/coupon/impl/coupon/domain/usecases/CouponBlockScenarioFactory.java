package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import dispatcher.CouponDispatcher;
import javax.inject.Provider;

/**
 * Yields BuildCouponItemsUseCase from three coupon-block use cases plus a CouponDispatcher.
 */
public final class CouponBlockScenarioFactory implements Factory<BuildCouponItemsUseCase> {
  /**
   * CouponBlockFactory in this package yields CouponBlockUseCase from the event and bet
   * repositories.
   */
  public final Provider<CouponBlockUseCase> couponBlockUseCaseProvider;

  public final Provider<CouponBlockInfoUseCase> couponBlockInfoUseCaseProvider;

  public final Provider<CouponBlockMaxBetUseCase> couponBlockMaxBetUseCaseProvider;

  public final Provider<CouponDispatcher> couponDispatcherProvider;

  public CouponBlockScenarioFactory(Provider<CouponBlockUseCase> couponBlockUseCaseProvider,
      Provider<CouponBlockInfoUseCase> couponBlockInfoUseCaseProvider,
      Provider<CouponBlockMaxBetUseCase> couponBlockMaxBetUseCaseProvider,
      Provider<CouponDispatcher> couponDispatcherProvider) {
    this.couponBlockUseCaseProvider = couponBlockUseCaseProvider;
    this.couponBlockInfoUseCaseProvider = couponBlockInfoUseCaseProvider;
    this.couponBlockMaxBetUseCaseProvider = couponBlockMaxBetUseCaseProvider;
    this.couponDispatcherProvider = couponDispatcherProvider;
  }

  @Override
  public BuildCouponItemsUseCase get() {
    // Each get() resolves all four dependencies again, left to right. If any provider throws,
    // nothing is constructed.
    return newInstance(couponBlockUseCaseProvider.get(), couponBlockInfoUseCaseProvider.get(), couponBlockMaxBetUseCaseProvider.get(), couponDispatcherProvider.get());
  }

  public static CouponBlockScenarioFactory create(
      Provider<CouponBlockUseCase> couponBlockUseCaseProvider,
      Provider<CouponBlockInfoUseCase> couponBlockInfoUseCaseProvider,
      Provider<CouponBlockMaxBetUseCase> couponBlockMaxBetUseCaseProvider,
      Provider<CouponDispatcher> couponDispatcherProvider) {
    return new CouponBlockScenarioFactory(couponBlockUseCaseProvider, couponBlockInfoUseCaseProvider, couponBlockMaxBetUseCaseProvider, couponDispatcherProvider);
  }

  public static BuildCouponItemsUseCase newInstance(CouponBlockUseCase couponBlockUseCase,
      CouponBlockInfoUseCase couponBlockInfoUseCase,
      CouponBlockMaxBetUseCase couponBlockMaxBetUseCase, CouponDispatcher couponDispatcher) {
    return new BuildCouponItemsUseCase(couponBlockUseCase, couponBlockInfoUseCase, couponBlockMaxBetUseCase, couponDispatcher);
  }
}
