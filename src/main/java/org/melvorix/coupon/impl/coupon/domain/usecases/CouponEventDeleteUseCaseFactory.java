package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import repository.CouponBlockRepository;
import zc.a_2;

/**
 * Yields CouponEventDeleteUseCase, which takes CouponBlockRepository rather than the event
 * repository. CouponEventRemoveUseCaseFactory takes the same type.
 */
public final class CouponEventDeleteUseCaseFactory implements Factory<CouponEventDeleteUseCase> {
  public final a_2<CouponBlockRepository> couponRepositoryProvider;

  public CouponEventDeleteUseCaseFactory(a_2<CouponBlockRepository> couponRepositoryProvider) {
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public CouponEventDeleteUseCase get() {
    return newInstance(couponRepositoryProvider.get());
  }

  public static CouponEventDeleteUseCaseFactory create(
      a_2<CouponBlockRepository> couponRepositoryProvider) {
    return new CouponEventDeleteUseCaseFactory(couponRepositoryProvider);
  }

  public static CouponEventDeleteUseCase newInstance(CouponBlockRepository couponRepository) {
    return new CouponEventDeleteUseCase(couponRepository);
  }
}
