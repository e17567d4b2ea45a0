/*
 * Produces CoefStateUseCase for Dagger by combining two other use cases, GetCouponCoefUseCase and
 * IsBlockedEventsExistUseCase, rather than repositories. Both come through providers that get()
 * resolves on every call before newInstance() builds the object.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CouponBlockUseCaseFactory implements Factory<CoefStateUseCase> {
  public final Provider<GetCouponCoefUseCase> getCouponCoefUseCaseProvider;

  public final Provider<IsBlockedEventsExistUseCase> isBlockedEventsExistUseCaseProvider;

  /**
   * Only stores the two providers. Nothing is resolved until get().
   */
  public CouponBlockUseCaseFactory(Provider<GetCouponCoefUseCase> getCouponCoefUseCaseProvider,
      Provider<IsBlockedEventsExistUseCase> isBlockedEventsExistUseCaseProvider) {
    this.getCouponCoefUseCaseProvider = getCouponCoefUseCaseProvider;
    this.isBlockedEventsExistUseCaseProvider = isBlockedEventsExistUseCaseProvider;
  }

  @Override
  public CoefStateUseCase get() {
    return newInstance(getCouponCoefUseCaseProvider.get(), isBlockedEventsExistUseCaseProvider.get());
  }

  public static CouponBlockUseCaseFactory create(
      Provider<GetCouponCoefUseCase> getCouponCoefUseCaseProvider,
      Provider<IsBlockedEventsExistUseCase> isBlockedEventsExistUseCaseProvider) {
    return new CouponBlockUseCaseFactory(getCouponCoefUseCaseProvider, isBlockedEventsExistUseCaseProvider);
  }

  /**
   * Passes GetCouponCoefUseCase first and IsBlockedEventsExistUseCase second, matching
   * CoefStateUseCase's constructor.
   */
  public static CoefStateUseCase newInstance(GetCouponCoefUseCase getCouponCoefUseCase,
      IsBlockedEventsExistUseCase isBlockedEventsExistUseCase) {
    return new CoefStateUseCase(getCouponCoefUseCase, isBlockedEventsExistUseCase);
  }
}
