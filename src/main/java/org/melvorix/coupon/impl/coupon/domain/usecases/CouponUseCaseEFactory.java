/*
 * Builds GetCoefChangeTypeUseCase from two other use cases rather than from a repository: a
 * GetCouponCoefUseCase and an IsBlockedEventsExistUseCase, each held behind its own provider until
 * get resolves both.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CouponUseCaseEFactory implements Factory<GetCoefChangeTypeUseCase> {
    public final Provider<GetCouponCoefUseCase> firstProvider;
    /**
     * CouponUseCaseFFactory in this package is one factory that produces objects of this type.
     */
    public final Provider<IsBlockedEventsExistUseCase> secondProvider;

    public CouponUseCaseEFactory(Provider<GetCouponCoefUseCase> provider, Provider<IsBlockedEventsExistUseCase> provider2) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    public static CouponUseCaseEFactory create(Provider<GetCouponCoefUseCase> provider, Provider<IsBlockedEventsExistUseCase> provider2) {
        return new CouponUseCaseEFactory(provider, provider2);
    }

    public static GetCoefChangeTypeUseCase newInstance(GetCouponCoefUseCase getCouponCoefUseCase, IsBlockedEventsExistUseCase isBlockedEventsExistUseCase) {
        return new GetCoefChangeTypeUseCase(getCouponCoefUseCase, isBlockedEventsExistUseCase);
    }

    @Override
    public GetCoefChangeTypeUseCase get() {
        // The providers are resolved left to right in constructor order, so the coefficient use
        // case is obtained before the blocked-events one.
        return newInstance(this.firstProvider.get(), this.secondProvider.get());
    }
}
