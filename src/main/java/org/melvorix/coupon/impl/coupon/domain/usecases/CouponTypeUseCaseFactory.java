/*
 * Produces HasBlockedBlocksUseCase objects for Dagger around a CouponBlockRepository from
 * couponrepositories.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import couponrepositories.CouponBlockRepository;
import javax.inject.Provider;

public final class CouponTypeUseCaseFactory implements Factory<HasBlockedBlocksUseCase> {
  public final Provider<CouponBlockRepository> couponRepositoryProvider;

  public CouponTypeUseCaseFactory(Provider<CouponBlockRepository> couponRepositoryProvider) {
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  /**
   * Each call asks the provider for the repository and returns a newly constructed
   * HasBlockedBlocksUseCase.
   */
  @Override
  public HasBlockedBlocksUseCase get() {
    return newInstance(couponRepositoryProvider.get());
  }

  public static CouponTypeUseCaseFactory create(
      Provider<CouponBlockRepository> couponRepositoryProvider) {
    return new CouponTypeUseCaseFactory(couponRepositoryProvider);
  }

  public static HasBlockedBlocksUseCase newInstance(CouponBlockRepository couponRepository) {
    return new HasBlockedBlocksUseCase(couponRepository);
  }
}
