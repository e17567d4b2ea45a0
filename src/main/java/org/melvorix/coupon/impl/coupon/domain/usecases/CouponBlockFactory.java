/*
 * Produces CouponBlockUseCase for Dagger from two dependencies imported from the repository
 * package: CouponEventRepository and CouponBetRepository. get() resolves both providers and passes
 * them to newInstance(), which forwards them to the constructor with the event repository first.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import repository.CouponBetRepository;
import repository.CouponEventRepository;
import javax.inject.Provider;

public final class CouponBlockFactory implements Factory<CouponBlockUseCase> {
  public final Provider<CouponEventRepository> couponEventRepositoryProvider;

  public final Provider<CouponBetRepository> couponBetRepositoryProvider;

  /**
   * Stores the providers without calling them, so constructing the factory never builds a
   * repository.
   */
  public CouponBlockFactory(Provider<CouponEventRepository> couponEventRepositoryProvider,
      Provider<CouponBetRepository> couponBetRepositoryProvider) {
    this.couponEventRepositoryProvider = couponEventRepositoryProvider;
    this.couponBetRepositoryProvider = couponBetRepositoryProvider;
  }

  @Override
  public CouponBlockUseCase get() {
    return newInstance(couponEventRepositoryProvider.get(), couponBetRepositoryProvider.get());
  }

  public static CouponBlockFactory create(
      Provider<CouponEventRepository> couponEventRepositoryProvider,
      Provider<CouponBetRepository> couponBetRepositoryProvider) {
    return new CouponBlockFactory(couponEventRepositoryProvider, couponBetRepositoryProvider);
  }

  public static CouponBlockUseCase newInstance(CouponEventRepository couponEventRepository,
      CouponBetRepository couponBetRepository) {
    return new CouponBlockUseCase(couponEventRepository, couponBetRepository);
  }
}
