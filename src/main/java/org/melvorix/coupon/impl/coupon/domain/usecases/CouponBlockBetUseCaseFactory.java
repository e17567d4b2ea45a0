/*
 * Supplies CouponBlockBetUseCase to Dagger around the CouponEventRepository from the repository
 * package. That is a different type from the couponrepositories.CouponEventRepository imported by
 * neighbouring factories in this package.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import repository.CouponEventRepository;
import javax.inject.Provider;

public final class CouponBlockBetUseCaseFactory implements Factory<CouponBlockBetUseCase> {
  public final Provider<CouponEventRepository> couponEventRepositoryProvider;

  public CouponBlockBetUseCaseFactory(Provider<CouponEventRepository> couponEventRepositoryProvider) {
    this.couponEventRepositoryProvider = couponEventRepositoryProvider;
  }

  /**
   * Resolves the provider and builds a new use case each time.
   */
  @Override
  public CouponBlockBetUseCase get() {
    return newInstance(couponEventRepositoryProvider.get());
  }

  public static CouponBlockBetUseCaseFactory create(
      Provider<CouponEventRepository> couponEventRepositoryProvider) {
    return new CouponBlockBetUseCaseFactory(couponEventRepositoryProvider);
  }

  public static CouponBlockBetUseCase newInstance(CouponEventRepository couponEventRepository) {
    return new CouponBlockBetUseCase(couponEventRepository);
  }
}
