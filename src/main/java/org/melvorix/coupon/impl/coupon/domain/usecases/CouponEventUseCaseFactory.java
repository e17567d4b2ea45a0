package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import repository.CouponEventRepository;
import zc.a_2;

/**
 * Yields SetUpdatedTimeUseCase, as the Factory type argument shows. Go by that type, not by the
 * class name.
 */
public final class CouponEventUseCaseFactory implements Factory<SetUpdatedTimeUseCase> {
  public final a_2<CouponEventRepository> couponRepositoryProvider;

  public CouponEventUseCaseFactory(a_2<CouponEventRepository> couponRepositoryProvider) {
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public SetUpdatedTimeUseCase get() {
    return newInstance(couponRepositoryProvider.get());
  }

  public static CouponEventUseCaseFactory create(
      a_2<CouponEventRepository> couponRepositoryProvider) {
    return new CouponEventUseCaseFactory(couponRepositoryProvider);
  }

  public static SetUpdatedTimeUseCase newInstance(CouponEventRepository couponRepository) {
    return new SetUpdatedTimeUseCase(couponRepository);
  }
}
