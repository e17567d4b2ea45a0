package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import repository.CouponEventRepository;
import zc.a_2;

/**
 * Yields CouponBlockSettingsUseCase, although its single dependency is the event repository rather
 * than the block repository.
 */
public final class CouponBlockSettingsUseCaseFactory implements Factory<CouponBlockSettingsUseCase> {
  public final a_2<CouponEventRepository> repositoryProvider;

  public CouponBlockSettingsUseCaseFactory(a_2<CouponEventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CouponBlockSettingsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static CouponBlockSettingsUseCaseFactory create(
      a_2<CouponEventRepository> repositoryProvider) {
    return new CouponBlockSettingsUseCaseFactory(repositoryProvider);
  }

  public static CouponBlockSettingsUseCase newInstance(CouponEventRepository repository) {
    return new CouponBlockSettingsUseCase(repository);
  }
}
