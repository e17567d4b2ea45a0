/*
 * Produces IsBetSystemChangedUseCase objects for Dagger, each wrapping a CouponEventRepository
 * from couponrepositories.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import couponrepositories.CouponEventRepository;
import javax.inject.Provider;

public final class CouponEventOddsUseCaseFactory implements Factory<IsBetSystemChangedUseCase> {
  public final Provider<CouponEventRepository> couponRepositoryProvider;

  public CouponEventOddsUseCaseFactory(Provider<CouponEventRepository> couponRepositoryProvider) {
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  /**
   * Calls the provider once per invocation and constructs a new IsBetSystemChangedUseCase with the
   * result.
   */
  @Override
  public IsBetSystemChangedUseCase get() {
    return newInstance(couponRepositoryProvider.get());
  }

  public static CouponEventOddsUseCaseFactory create(
      Provider<CouponEventRepository> couponRepositoryProvider) {
    return new CouponEventOddsUseCaseFactory(couponRepositoryProvider);
  }

  public static IsBetSystemChangedUseCase newInstance(CouponEventRepository couponRepository) {
    return new IsBetSystemChangedUseCase(couponRepository);
  }
}
