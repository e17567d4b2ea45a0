/*
 * Builds CouponEventLineUseCase for Dagger around the CouponEventRepository from the repository
 * package, not the couponrepositories type of the same simple name.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import repository.CouponEventRepository;
import javax.inject.Provider;

public final class CouponEventLineUseCaseFactory implements Factory<CouponEventLineUseCase> {
  public final Provider<CouponEventRepository> couponRepositoryProvider;

  public CouponEventLineUseCaseFactory(Provider<CouponEventRepository> couponRepositoryProvider) {
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  /**
   * Resolves the provider and returns a new use case on each call.
   */
  @Override
  public CouponEventLineUseCase get() {
    return newInstance(couponRepositoryProvider.get());
  }

  public static CouponEventLineUseCaseFactory create(
      Provider<CouponEventRepository> couponRepositoryProvider) {
    return new CouponEventLineUseCaseFactory(couponRepositoryProvider);
  }

  public static CouponEventLineUseCase newInstance(CouponEventRepository couponRepository) {
    return new CouponEventLineUseCase(couponRepository);
  }
}
