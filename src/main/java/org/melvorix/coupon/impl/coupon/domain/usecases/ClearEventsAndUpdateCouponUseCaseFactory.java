/*
 * Builds ClearEventsAndUpdateCouponUseCase for Dagger from CouponEventRepository,
 * CouponBlockRepository and CouponEventBlockRepository, all from couponrepositories. The providers
 * are stored in constructor order and resolved together in get(), which forwards them to
 * newInstance(). A change to the use case constructor means editing the fields, the constructor,
 * create(), get() and newInstance() together so they keep the same order.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import couponrepositories.CouponBlockRepository;
import couponrepositories.CouponEventBlockRepository;
import couponrepositories.CouponEventRepository;
import javax.inject.Provider;

public final class ClearEventsAndUpdateCouponUseCaseFactory implements Factory<ClearEventsAndUpdateCouponUseCase> {
  public final Provider<CouponEventRepository> couponEventRepositoryProvider;

  public final Provider<CouponBlockRepository> couponBlockRepositoryProvider;

  public final Provider<CouponEventBlockRepository> couponEventBlockRepositoryProvider;

  public ClearEventsAndUpdateCouponUseCaseFactory(
      Provider<CouponEventRepository> couponEventRepositoryProvider,
      Provider<CouponBlockRepository> couponBlockRepositoryProvider,
      Provider<CouponEventBlockRepository> couponEventBlockRepositoryProvider) {
    this.couponEventRepositoryProvider = couponEventRepositoryProvider;
    this.couponBlockRepositoryProvider = couponBlockRepositoryProvider;
    this.couponEventBlockRepositoryProvider = couponEventBlockRepositoryProvider;
  }

  /**
   * Resolves the three providers left to right and returns a newly constructed use case on each
   * call.
   */
  @Override
  public ClearEventsAndUpdateCouponUseCase get() {
    return newInstance(couponEventRepositoryProvider.get(), couponBlockRepositoryProvider.get(), couponEventBlockRepositoryProvider.get());
  }

  public static ClearEventsAndUpdateCouponUseCaseFactory create(
      Provider<CouponEventRepository> couponEventRepositoryProvider,
      Provider<CouponBlockRepository> couponBlockRepositoryProvider,
      Provider<CouponEventBlockRepository> couponEventBlockRepositoryProvider) {
    return new ClearEventsAndUpdateCouponUseCaseFactory(couponEventRepositoryProvider, couponBlockRepositoryProvider, couponEventBlockRepositoryProvider);
  }

  /**
   * Builds the use case without any providers, so callers must pass repositories that are already
   * built.
   */
  public static ClearEventsAndUpdateCouponUseCase newInstance(
      CouponEventRepository couponEventRepository, CouponBlockRepository couponBlockRepository,
      CouponEventBlockRepository couponEventBlockRepository) {
    return new ClearEventsAndUpdateCouponUseCase(couponEventRepository, couponBlockRepository, couponEventBlockRepository);
  }
}
