/*
 * Produces GetCoefViewTypeUseCase objects for Dagger, each built around a CouponBetRepository from
 * couponrepositories.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import couponrepositories.CouponBetRepository;
import javax.inject.Provider;

public final class CouponBlockStateUseCaseFactory implements Factory<GetCoefViewTypeUseCase> {
  public final Provider<CouponBetRepository> couponRepositoryProvider;

  public CouponBlockStateUseCaseFactory(Provider<CouponBetRepository> couponRepositoryProvider) {
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  /**
   * Asks the provider for the repository and returns a new GetCoefViewTypeUseCase on every call.
   */
  @Override
  public GetCoefViewTypeUseCase get() {
    return newInstance(couponRepositoryProvider.get());
  }

  public static CouponBlockStateUseCaseFactory create(
      Provider<CouponBetRepository> couponRepositoryProvider) {
    return new CouponBlockStateUseCaseFactory(couponRepositoryProvider);
  }

  public static GetCoefViewTypeUseCase newInstance(CouponBetRepository couponRepository) {
    return new GetCoefViewTypeUseCase(couponRepository);
  }
}
