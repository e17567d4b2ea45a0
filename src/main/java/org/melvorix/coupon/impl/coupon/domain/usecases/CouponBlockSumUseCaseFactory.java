/*
 * Builds UpdateCoefViewUseCase for Dagger from a single CouponBetRepository provider. get()
 * resolves the provider, and newInstance() constructs the use case.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import couponrepositories.CouponBetRepository;
import javax.inject.Provider;

public final class CouponBlockSumUseCaseFactory implements Factory<UpdateCoefViewUseCase> {
  public final Provider<CouponBetRepository> repositoryProvider;

  public CouponBlockSumUseCaseFactory(Provider<CouponBetRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Nothing is cached, so each call returns a new UpdateCoefViewUseCase.
   */
  @Override
  public UpdateCoefViewUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static CouponBlockSumUseCaseFactory create(
      Provider<CouponBetRepository> repositoryProvider) {
    return new CouponBlockSumUseCaseFactory(repositoryProvider);
  }

  public static UpdateCoefViewUseCase newInstance(CouponBetRepository repository) {
    return new UpdateCoefViewUseCase(repository);
  }
}
