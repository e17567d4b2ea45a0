package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import repository.CouponEventRepository;
import zc.a_2;

/**
 * Factory for CalculatePossiblePayoutWitchCouponTypeUseCase over one CouponEventRepository. The
 * provider is only stored here, so the repository is fetched when get() runs, not at construction.
 */
public final class CalculatePossiblePayoutWitchCouponTypeUseCaseFactory implements Factory<CalculatePossiblePayoutWitchCouponTypeUseCase> {
  public final a_2<CouponEventRepository> couponEventRepositoryProvider;

  public CalculatePossiblePayoutWitchCouponTypeUseCaseFactory(
      a_2<CouponEventRepository> couponEventRepositoryProvider) {
    this.couponEventRepositoryProvider = couponEventRepositoryProvider;
  }

  @Override
  public CalculatePossiblePayoutWitchCouponTypeUseCase get() {
    // Each call builds a new use case instance.
    return newInstance(couponEventRepositoryProvider.get());
  }

  public static CalculatePossiblePayoutWitchCouponTypeUseCaseFactory create(
      a_2<CouponEventRepository> couponEventRepositoryProvider) {
    return new CalculatePossiblePayoutWitchCouponTypeUseCaseFactory(couponEventRepositoryProvider);
  }

  public static CalculatePossiblePayoutWitchCouponTypeUseCase newInstance(
      CouponEventRepository couponEventRepository) {
    return new CalculatePossiblePayoutWitchCouponTypeUseCase(couponEventRepository);
  }
}
