/*
 * Supplies CouponEventRemoveUseCase to Dagger around a CouponBlockRepository imported from the
 * repository package. That is a different type from the couponrepositories.CouponBlockRepository
 * used by CouponEventDeleteUseCaseFactory.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import repository.CouponBlockRepository;
import javax.inject.Provider;

public final class CouponEventRemoveUseCaseFactory implements Factory<CouponEventRemoveUseCase> {
  public final Provider<CouponBlockRepository> couponBlockRepositoryProvider;

  public CouponEventRemoveUseCaseFactory(
      Provider<CouponBlockRepository> couponBlockRepositoryProvider) {
    this.couponBlockRepositoryProvider = couponBlockRepositoryProvider;
  }

  /**
   * A new use case is built on every call, after the repository provider is resolved.
   */
  @Override
  public CouponEventRemoveUseCase get() {
    return newInstance(couponBlockRepositoryProvider.get());
  }

  public static CouponEventRemoveUseCaseFactory create(
      Provider<CouponBlockRepository> couponBlockRepositoryProvider) {
    return new CouponEventRemoveUseCaseFactory(couponBlockRepositoryProvider);
  }

  public static CouponEventRemoveUseCase newInstance(CouponBlockRepository couponBlockRepository) {
    return new CouponEventRemoveUseCase(couponBlockRepository);
  }
}
