package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import repository.CouponBetRepository;
import zc.a_2;

/**
 * Yields GetCoefViewTypeUseCase, going by the type argument rather than the class name. Its only
 * dependency is CouponBetRepository.
 */
public final class CouponBlockStateUseCaseFactory implements Factory<GetCoefViewTypeUseCase> {
  public final a_2<CouponBetRepository> couponRepositoryProvider;

  public CouponBlockStateUseCaseFactory(a_2<CouponBetRepository> couponRepositoryProvider) {
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public GetCoefViewTypeUseCase get() {
    return newInstance(couponRepositoryProvider.get());
  }

  public static CouponBlockStateUseCaseFactory create(
      a_2<CouponBetRepository> couponRepositoryProvider) {
    return new CouponBlockStateUseCaseFactory(couponRepositoryProvider);
  }

  public static GetCoefViewTypeUseCase newInstance(CouponBetRepository couponRepository) {
    return new GetCoefViewTypeUseCase(couponRepository);
  }
}
