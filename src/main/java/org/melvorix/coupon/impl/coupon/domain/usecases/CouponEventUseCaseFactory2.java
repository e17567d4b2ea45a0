/*
 * Builds IsCouponEmptyUseCase for Dagger from a couponrepositories.CouponEventRepository. Unlike
 * CouponEmptyUseCase, it needs a repository, so its factory keeps a provider instead of a shared
 * singleton.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import couponrepositories.CouponEventRepository;
import javax.inject.Provider;

public final class CouponEventUseCaseFactory2 implements Factory<IsCouponEmptyUseCase> {
  public final Provider<CouponEventRepository> couponRepositoryProvider;

  public CouponEventUseCaseFactory2(Provider<CouponEventRepository> couponRepositoryProvider) {
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  /**
   * Resolves the repository and constructs a new IsCouponEmptyUseCase per call.
   */
  @Override
  public IsCouponEmptyUseCase get() {
    return newInstance(couponRepositoryProvider.get());
  }

  public static CouponEventUseCaseFactory2 create(
      Provider<CouponEventRepository> couponRepositoryProvider) {
    return new CouponEventUseCaseFactory2(couponRepositoryProvider);
  }

  public static IsCouponEmptyUseCase newInstance(CouponEventRepository couponRepository) {
    return new IsCouponEmptyUseCase(couponRepository);
  }
}
