/*
 * Builds SaveScoresUseCase for Dagger from a CouponEventRepository in couponrepositories.
 * SaveScoresUseCase is also one of the dependencies of GetConfiguredCouponBlockItemsScenario.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import couponrepositories.CouponEventRepository;
import javax.inject.Provider;

public final class CouponEventStateUseCaseFactory implements Factory<SaveScoresUseCase> {
  public final Provider<CouponEventRepository> couponRepositoryProvider;

  public CouponEventStateUseCaseFactory(Provider<CouponEventRepository> couponRepositoryProvider) {
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  /**
   * Each call resolves the repository provider and returns a new SaveScoresUseCase.
   */
  @Override
  public SaveScoresUseCase get() {
    return newInstance(couponRepositoryProvider.get());
  }

  public static CouponEventStateUseCaseFactory create(
      Provider<CouponEventRepository> couponRepositoryProvider) {
    return new CouponEventStateUseCaseFactory(couponRepositoryProvider);
  }

  public static SaveScoresUseCase newInstance(CouponEventRepository couponRepository) {
    return new SaveScoresUseCase(couponRepository);
  }
}
