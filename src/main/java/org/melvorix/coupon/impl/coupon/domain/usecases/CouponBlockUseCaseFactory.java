package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import zc.a_2;

/**
 * Builds CoefStateUseCase from two other use cases rather than from a repository.
 */
public final class CouponBlockUseCaseFactory implements Factory<CoefStateUseCase> {
  public final a_2<GetCouponCoefUseCase> getCouponCoefUseCaseProvider;

  public final a_2<IsBlockedEventsExistUseCase> isBlockedEventsExistUseCaseProvider;

  public CouponBlockUseCaseFactory(a_2<GetCouponCoefUseCase> getCouponCoefUseCaseProvider,
      a_2<IsBlockedEventsExistUseCase> isBlockedEventsExistUseCaseProvider) {
    this.getCouponCoefUseCaseProvider = getCouponCoefUseCaseProvider;
    this.isBlockedEventsExistUseCaseProvider = isBlockedEventsExistUseCaseProvider;
  }

  @Override
  public CoefStateUseCase get() {
    // Java evaluates arguments left to right, so the coef use case is fetched first. If that call
    // throws, the blocked-events provider is never asked.
    return newInstance(getCouponCoefUseCaseProvider.get(), isBlockedEventsExistUseCaseProvider.get());
  }

  public static CouponBlockUseCaseFactory create(
      a_2<GetCouponCoefUseCase> getCouponCoefUseCaseProvider,
      a_2<IsBlockedEventsExistUseCase> isBlockedEventsExistUseCaseProvider) {
    return new CouponBlockUseCaseFactory(getCouponCoefUseCaseProvider, isBlockedEventsExistUseCaseProvider);
  }

  public static CoefStateUseCase newInstance(GetCouponCoefUseCase getCouponCoefUseCase,
      IsBlockedEventsExistUseCase isBlockedEventsExistUseCase) {
    return new CoefStateUseCase(getCouponCoefUseCase, isBlockedEventsExistUseCase);
  }
}
