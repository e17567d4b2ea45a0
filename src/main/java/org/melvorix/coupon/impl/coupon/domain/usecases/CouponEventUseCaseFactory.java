/*
 * Produces SetUpdatedTimeUseCase for Dagger, each instance built around the CouponEventRepository
 * from couponrepositories that the provider returns.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import couponrepositories.CouponEventRepository;
import javax.inject.Provider;

public final class CouponEventUseCaseFactory implements Factory<SetUpdatedTimeUseCase> {
  public final Provider<CouponEventRepository> couponRepositoryProvider;

  public CouponEventUseCaseFactory(Provider<CouponEventRepository> couponRepositoryProvider) {
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  /**
   * No instance is cached, so every call builds a new SetUpdatedTimeUseCase.
   */
  @Override
  public SetUpdatedTimeUseCase get() {
    return newInstance(couponRepositoryProvider.get());
  }

  public static CouponEventUseCaseFactory create(
      Provider<CouponEventRepository> couponRepositoryProvider) {
    return new CouponEventUseCaseFactory(couponRepositoryProvider);
  }

  public static SetUpdatedTimeUseCase newInstance(CouponEventRepository couponRepository) {
    return new SetUpdatedTimeUseCase(couponRepository);
  }
}
