/*
 * Provides ClearBlockBetSumsUseCase to Dagger, built from the event, sum and block coupon
 * repositories plus a SettingsProvider. All four are kept as providers, so none is resolved until
 * get() runs. get() resolves them in declaration order and delegates to newInstance(), which calls
 * the use case constructor with the same argument order.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import couponrepositories.CouponBlockRepository;
import couponrepositories.CouponEventRepository;
import couponrepositories.CouponSumRepository;
import settings.SettingsProvider;
import javax.inject.Provider;

public final class ClearBlockBetSumsUseCaseFactory implements Factory<ClearBlockBetSumsUseCase> {
  public final Provider<CouponEventRepository> couponEventRepositoryProvider;

  public final Provider<CouponSumRepository> couponSumRepositoryProvider;

  public final Provider<CouponBlockRepository> couponBlockRepositoryProvider;

  /**
   * Unlike the three repository providers, this one yields a SettingsProvider, which becomes the
   * last constructor argument.
   */
  public final Provider<SettingsProvider> settingsProvider;

  public ClearBlockBetSumsUseCaseFactory(
      Provider<CouponEventRepository> couponEventRepositoryProvider,
      Provider<CouponSumRepository> couponSumRepositoryProvider,
      Provider<CouponBlockRepository> couponBlockRepositoryProvider,
      Provider<SettingsProvider> settingsProvider) {
    this.couponEventRepositoryProvider = couponEventRepositoryProvider;
    this.couponSumRepositoryProvider = couponSumRepositoryProvider;
    this.couponBlockRepositoryProvider = couponBlockRepositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Returns a new use case per call. Whether the four dependencies are shared across calls is
   * decided by their bindings, not here.
   */
  @Override
  public ClearBlockBetSumsUseCase get() {
    return newInstance(couponEventRepositoryProvider.get(), couponSumRepositoryProvider.get(), couponBlockRepositoryProvider.get(), settingsProvider.get());
  }

  /**
   * Only wraps the providers. No provider is called until get().
   */
  public static ClearBlockBetSumsUseCaseFactory create(
      Provider<CouponEventRepository> couponEventRepositoryProvider,
      Provider<CouponSumRepository> couponSumRepositoryProvider,
      Provider<CouponBlockRepository> couponBlockRepositoryProvider,
      Provider<SettingsProvider> settingsProvider) {
    return new ClearBlockBetSumsUseCaseFactory(couponEventRepositoryProvider, couponSumRepositoryProvider, couponBlockRepositoryProvider, settingsProvider);
  }

  public static ClearBlockBetSumsUseCase newInstance(
      CouponEventRepository couponEventRepository, CouponSumRepository couponSumRepository,
      CouponBlockRepository couponBlockRepository, SettingsProvider settingsProvider) {
    return new ClearBlockBetSumsUseCase(couponEventRepository, couponSumRepository, couponBlockRepository, settingsProvider);
  }
}
