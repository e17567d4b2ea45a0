package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import repository.CouponSumRepository;
import zc.a_2;

/**
 * Yields CouponBlockClearUseCase from CouponSumRepository only. It is the one factory here built
 * solely on the sum repository.
 */
public final class CouponBlockClearUseCaseFactory implements Factory<CouponBlockClearUseCase> {
  public final a_2<CouponSumRepository> couponSumRepositoryProvider;

  public CouponBlockClearUseCaseFactory(a_2<CouponSumRepository> couponSumRepositoryProvider) {
    this.couponSumRepositoryProvider = couponSumRepositoryProvider;
  }

  @Override
  public CouponBlockClearUseCase get() {
    return newInstance(couponSumRepositoryProvider.get());
  }

  public static CouponBlockClearUseCaseFactory create(
      a_2<CouponSumRepository> couponSumRepositoryProvider) {
    return new CouponBlockClearUseCaseFactory(couponSumRepositoryProvider);
  }

  public static CouponBlockClearUseCase newInstance(CouponSumRepository couponSumRepository) {
    return new CouponBlockClearUseCase(couponSumRepository);
  }
}
