package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import repository.CouponEventRepository;
import zc.a_2;

/**
 * Yields CouponBlockBetUseCase from CouponEventRepository alone. No bet repository is involved,
 * despite the name.
 */
public final class CouponBlockBetUseCaseFactory implements Factory<CouponBlockBetUseCase> {
  public final a_2<CouponEventRepository> couponEventRepositoryProvider;

  public CouponBlockBetUseCaseFactory(a_2<CouponEventRepository> couponEventRepositoryProvider) {
    this.couponEventRepositoryProvider = couponEventRepositoryProvider;
  }

  @Override
  public CouponBlockBetUseCase get() {
    return newInstance(couponEventRepositoryProvider.get());
  }

  public static CouponBlockBetUseCaseFactory create(
      a_2<CouponEventRepository> couponEventRepositoryProvider) {
    return new CouponBlockBetUseCaseFactory(couponEventRepositoryProvider);
  }

  public static CouponBlockBetUseCase newInstance(CouponEventRepository couponEventRepository) {
    return new CouponBlockBetUseCase(couponEventRepository);
  }
}
