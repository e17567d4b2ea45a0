/*
 * Produces UpdateResultCoefUseCase objects for Dagger, each built around the
 * couponrepositories.CouponBetRepository that the provider supplies on each get() call.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import couponrepositories.CouponBetRepository;
import javax.inject.Provider;

public final class CouponBetUseCaseFactory implements Factory<UpdateResultCoefUseCase> {
  public final Provider<CouponBetRepository> couponRepositoryProvider;

  public CouponBetUseCaseFactory(Provider<CouponBetRepository> couponRepositoryProvider) {
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  /**
   * Resolves the provider and makes a new UpdateResultCoefUseCase on every call.
   */
  @Override
  public UpdateResultCoefUseCase get() {
    return newInstance(couponRepositoryProvider.get());
  }

  public static CouponBetUseCaseFactory create(
      Provider<CouponBetRepository> couponRepositoryProvider) {
    return new CouponBetUseCaseFactory(couponRepositoryProvider);
  }

  public static UpdateResultCoefUseCase newInstance(CouponBetRepository couponRepository) {
    return new UpdateResultCoefUseCase(couponRepository);
  }
}
