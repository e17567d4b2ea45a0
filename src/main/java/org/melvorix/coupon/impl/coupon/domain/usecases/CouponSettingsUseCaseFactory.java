/*
 * Supplies GetMaxEventsCountUseCase to Dagger, built from the CouponEventRepository held in the
 * provider field.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import couponrepositories.CouponEventRepository;
import javax.inject.Provider;

public final class CouponSettingsUseCaseFactory implements Factory<GetMaxEventsCountUseCase> {
  public final Provider<CouponEventRepository> provider;

  public CouponSettingsUseCaseFactory(Provider<CouponEventRepository> provider) {
    this.provider = provider;
  }

  /**
   * Resolves the repository first, then creates a new GetMaxEventsCountUseCase on each call.
   */
  @Override
  public GetMaxEventsCountUseCase get() {
    return newInstance(provider.get());
  }

  public static CouponSettingsUseCaseFactory create(Provider<CouponEventRepository> provider) {
    return new CouponSettingsUseCaseFactory(provider);
  }

  public static GetMaxEventsCountUseCase newInstance(CouponEventRepository couponRepository) {
    return new GetMaxEventsCountUseCase(couponRepository);
  }
}
