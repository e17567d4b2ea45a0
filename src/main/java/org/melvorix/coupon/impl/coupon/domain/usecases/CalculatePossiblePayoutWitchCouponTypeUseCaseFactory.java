/*
 * Supplies CalculatePossiblePayoutWitchCouponTypeUseCase objects to Dagger, each built around the
 * CouponEventRepository returned by the factory's single provider. create() wraps the provider.
 * get() resolves it on every call, and newInstance() does the construction for callers that
 * already hold a repository.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import couponrepositories.CouponEventRepository;
import javax.inject.Provider;

public final class CalculatePossiblePayoutWitchCouponTypeUseCaseFactory implements Factory<CalculatePossiblePayoutWitchCouponTypeUseCase> {
  public final Provider<CouponEventRepository> couponEventRepositoryProvider;

  public CalculatePossiblePayoutWitchCouponTypeUseCaseFactory(
      Provider<CouponEventRepository> couponEventRepositoryProvider) {
    this.couponEventRepositoryProvider = couponEventRepositoryProvider;
  }

  /**
   * Returns a new use case on every call. Whether the repository is shared between those use cases
   * depends on how the provider is bound, not on this factory.
   */
  @Override
  public CalculatePossiblePayoutWitchCouponTypeUseCase get() {
    return newInstance(couponEventRepositoryProvider.get());
  }

  public static CalculatePossiblePayoutWitchCouponTypeUseCaseFactory create(
      Provider<CouponEventRepository> couponEventRepositoryProvider) {
    return new CalculatePossiblePayoutWitchCouponTypeUseCaseFactory(couponEventRepositoryProvider);
  }

  public static CalculatePossiblePayoutWitchCouponTypeUseCase newInstance(
      CouponEventRepository couponEventRepository) {
    return new CalculatePossiblePayoutWitchCouponTypeUseCase(couponEventRepository);
  }
}
