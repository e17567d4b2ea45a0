/*
 * Builds CanDeleteEventFromBlockUseCase for Dagger from three repositories: a
 * CouponEventRepository, a CouponEventBlockRepository and a CouponBlockRepository, each held
 * behind its own provider. get() resolves all three and hands them to newInstance(), which passes
 * them to the use case constructor in that same order.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import couponrepositories.CouponBlockRepository;
import couponrepositories.CouponEventBlockRepository;
import couponrepositories.CouponEventRepository;
import javax.inject.Provider;

public final class CanDeleteEventFromBlockUseCaseFactory implements Factory<CanDeleteEventFromBlockUseCase> {
  public final Provider<CouponEventRepository> eventRepositoryProvider;

  /**
   * Holds the CouponEventBlockRepository provider, whose value becomes the constructor's second
   * argument.
   */
  public final Provider<CouponEventBlockRepository> couponBlockRepositoryProvider;

  /**
   * Holds the CouponBlockRepository provider, whose value becomes the constructor's third
   * argument.
   */
  public final Provider<CouponBlockRepository> couponRepositoryProvider;

  public CanDeleteEventFromBlockUseCaseFactory(
      Provider<CouponEventRepository> eventRepositoryProvider,
      Provider<CouponEventBlockRepository> couponBlockRepositoryProvider,
      Provider<CouponBlockRepository> couponRepositoryProvider) {
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.couponBlockRepositoryProvider = couponBlockRepositoryProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  /**
   * Calls the providers left to right, the order in which Java evaluates arguments, and creates a
   * new use case each time.
   */
  @Override
  public CanDeleteEventFromBlockUseCase get() {
    return newInstance(eventRepositoryProvider.get(), couponBlockRepositoryProvider.get(), couponRepositoryProvider.get());
  }

  public static CanDeleteEventFromBlockUseCaseFactory create(
      Provider<CouponEventRepository> eventRepositoryProvider,
      Provider<CouponEventBlockRepository> couponBlockRepositoryProvider,
      Provider<CouponBlockRepository> couponRepositoryProvider) {
    return new CanDeleteEventFromBlockUseCaseFactory(eventRepositoryProvider, couponBlockRepositoryProvider, couponRepositoryProvider);
  }

  public static CanDeleteEventFromBlockUseCase newInstance(CouponEventRepository eventRepository,
      CouponEventBlockRepository couponBlockRepository, CouponBlockRepository couponRepository) {
    return new CanDeleteEventFromBlockUseCase(eventRepository, couponBlockRepository, couponRepository);
  }
}
