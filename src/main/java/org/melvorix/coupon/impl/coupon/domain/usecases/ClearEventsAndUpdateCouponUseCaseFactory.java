package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import repository.CouponBlockRepository;
import repository.CouponEventBlockRepository;
import repository.CouponEventRepository;
import zc.a_2;

/**
 * Yields ClearEventsAndUpdateCouponUseCase over the same three repository types as
 * CanDeleteEventFromBlockUseCaseFactory. Here the order differs: event, block, event-block.
 */
public final class ClearEventsAndUpdateCouponUseCaseFactory implements Factory<ClearEventsAndUpdateCouponUseCase> {
  public final a_2<CouponEventRepository> couponEventRepositoryProvider;

  public final a_2<CouponBlockRepository> couponBlockRepositoryProvider;

  public final a_2<CouponEventBlockRepository> couponEventBlockRepositoryProvider;

  public ClearEventsAndUpdateCouponUseCaseFactory(
      a_2<CouponEventRepository> couponEventRepositoryProvider,
      a_2<CouponBlockRepository> couponBlockRepositoryProvider,
      a_2<CouponEventBlockRepository> couponEventBlockRepositoryProvider) {
    this.couponEventRepositoryProvider = couponEventRepositoryProvider;
    this.couponBlockRepositoryProvider = couponBlockRepositoryProvider;
    this.couponEventBlockRepositoryProvider = couponEventBlockRepositoryProvider;
  }

  @Override
  public ClearEventsAndUpdateCouponUseCase get() {
    // Arguments follow this factory's field order, not the order
    // CanDeleteEventFromBlockUseCaseFactory uses. Take care when copying calls between the two.
    return newInstance(couponEventRepositoryProvider.get(), couponBlockRepositoryProvider.get(), couponEventBlockRepositoryProvider.get());
  }

  public static ClearEventsAndUpdateCouponUseCaseFactory create(
      a_2<CouponEventRepository> couponEventRepositoryProvider,
      a_2<CouponBlockRepository> couponBlockRepositoryProvider,
      a_2<CouponEventBlockRepository> couponEventBlockRepositoryProvider) {
    return new ClearEventsAndUpdateCouponUseCaseFactory(couponEventRepositoryProvider, couponBlockRepositoryProvider, couponEventBlockRepositoryProvider);
  }

  public static ClearEventsAndUpdateCouponUseCase newInstance(
      CouponEventRepository couponEventRepository, CouponBlockRepository couponBlockRepository,
      CouponEventBlockRepository couponEventBlockRepository) {
    return new ClearEventsAndUpdateCouponUseCase(couponEventRepository, couponBlockRepository, couponEventBlockRepository);
  }
}
