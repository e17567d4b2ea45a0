package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import repository.CouponBetRepository;
import repository.CouponEventRepository;
import zc.a_2;

/**
 * Yields CouponBlockUseCase, the first dependency of BuildCouponItemsUseCase in
 * CouponBlockScenarioFactory.
 */
public final class CouponBlockFactory implements Factory<CouponBlockUseCase> {
  public final a_2<CouponEventRepository> couponEventRepositoryProvider;

  public final a_2<CouponBetRepository> couponBetRepositoryProvider;

  public CouponBlockFactory(a_2<CouponEventRepository> couponEventRepositoryProvider,
      a_2<CouponBetRepository> couponBetRepositoryProvider) {
    this.couponEventRepositoryProvider = couponEventRepositoryProvider;
    this.couponBetRepositoryProvider = couponBetRepositoryProvider;
  }

  @Override
  public CouponBlockUseCase get() {
    // Event repository comes first and bet repository second, matching the constructor. Each get()
    // builds a new use case.
    return newInstance(couponEventRepositoryProvider.get(), couponBetRepositoryProvider.get());
  }

  public static CouponBlockFactory create(
      a_2<CouponEventRepository> couponEventRepositoryProvider,
      a_2<CouponBetRepository> couponBetRepositoryProvider) {
    return new CouponBlockFactory(couponEventRepositoryProvider, couponBetRepositoryProvider);
  }

  public static CouponBlockUseCase newInstance(CouponEventRepository couponEventRepository,
      CouponBetRepository couponBetRepository) {
    return new CouponBlockUseCase(couponEventRepository, couponBetRepository);
  }
}
