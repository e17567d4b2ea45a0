/*
 * Supplies CouponBlockSettingsUseCase to Dagger around a CouponEventRepository from the repository
 * package. The repository is resolved from its provider each time get() builds a new instance.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import repository.CouponEventRepository;
import javax.inject.Provider;

public final class CouponBlockSettingsUseCaseFactory implements Factory<CouponBlockSettingsUseCase> {
  public final Provider<CouponEventRepository> repositoryProvider;

  public CouponBlockSettingsUseCaseFactory(Provider<CouponEventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CouponBlockSettingsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static CouponBlockSettingsUseCaseFactory create(
      Provider<CouponEventRepository> repositoryProvider) {
    return new CouponBlockSettingsUseCaseFactory(repositoryProvider);
  }

  /**
   * Constructs the use case directly from a repository that the caller already holds.
   */
  public static CouponBlockSettingsUseCase newInstance(CouponEventRepository repository) {
    return new CouponBlockSettingsUseCase(repository);
  }
}
