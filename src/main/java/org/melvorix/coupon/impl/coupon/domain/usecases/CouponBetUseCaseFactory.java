package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import repository.CouponBetRepository;
import zc.a_2;

/**
 * Yields UpdateResultCoefUseCase backed by CouponBetRepository. The repository is resolved once
 * per get() call, never at construction.
 */
public final class CouponBetUseCaseFactory implements Factory<UpdateResultCoefUseCase> {
  public final a_2<CouponBetRepository> couponRepositoryProvider;

  public CouponBetUseCaseFactory(a_2<CouponBetRepository> couponRepositoryProvider) {
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public UpdateResultCoefUseCase get() {
    return newInstance(couponRepositoryProvider.get());
  }

  public static CouponBetUseCaseFactory create(
      a_2<CouponBetRepository> couponRepositoryProvider) {
    return new CouponBetUseCaseFactory(couponRepositoryProvider);
  }

  public static UpdateResultCoefUseCase newInstance(CouponBetRepository couponRepository) {
    return new UpdateResultCoefUseCase(couponRepository);
  }
}
