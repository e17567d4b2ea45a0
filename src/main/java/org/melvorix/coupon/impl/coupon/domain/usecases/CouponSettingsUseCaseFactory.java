package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import repository.CouponEventRepository;
import zc.a_2;

/**
 * Yields GetMaxEventsCountUseCase. The field is plainly named provider and carries the
 * CouponEventRepository passed to create().
 */
public final class CouponSettingsUseCaseFactory implements Factory<GetMaxEventsCountUseCase> {
  public final a_2<CouponEventRepository> provider;

  public CouponSettingsUseCaseFactory(a_2<CouponEventRepository> provider) {
    this.provider = provider;
  }

  @Override
  public GetMaxEventsCountUseCase get() {
    return newInstance(provider.get());
  }

  public static CouponSettingsUseCaseFactory create(a_2<CouponEventRepository> provider) {
    return new CouponSettingsUseCaseFactory(provider);
  }

  public static GetMaxEventsCountUseCase newInstance(CouponEventRepository couponRepository) {
    return new GetMaxEventsCountUseCase(couponRepository);
  }
}
