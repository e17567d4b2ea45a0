/*
 * Builds CouponBlockClearUseCase objects for Dagger around a CouponSumRepository. The repository
 * is fetched from its provider only when get() is called, and newInstance() is the shared
 * construction path.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import couponrepositories.CouponSumRepository;
import javax.inject.Provider;

public final class CouponBlockClearUseCaseFactory implements Factory<CouponBlockClearUseCase> {
  public final Provider<CouponSumRepository> couponSumRepositoryProvider;

  public CouponBlockClearUseCaseFactory(Provider<CouponSumRepository> couponSumRepositoryProvider) {
    this.couponSumRepositoryProvider = couponSumRepositoryProvider;
  }

  /**
   * Every call returns a distinct use case instance.
   */
  @Override
  public CouponBlockClearUseCase get() {
    return newInstance(couponSumRepositoryProvider.get());
  }

  public static CouponBlockClearUseCaseFactory create(
      Provider<CouponSumRepository> couponSumRepositoryProvider) {
    return new CouponBlockClearUseCaseFactory(couponSumRepositoryProvider);
  }

  public static CouponBlockClearUseCase newInstance(CouponSumRepository couponSumRepository) {
    return new CouponBlockClearUseCase(couponSumRepository);
  }
}
