package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import zc.a_2;

/**
 * Despite the class name this builds GetCoefChangeTypeUseCase, which is composed of two use cases
 * rather than repositories.
 */
public final class CouponUseCaseEFactory implements Factory<GetCoefChangeTypeUseCase> {
    public final a_2<GetCouponCoefUseCase> firstProvider;
    public final a_2<IsBlockedEventsExistUseCase> secondProvider;

    public CouponUseCaseEFactory(a_2<GetCouponCoefUseCase> provider, a_2<IsBlockedEventsExistUseCase> provider2) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    public static CouponUseCaseEFactory create(a_2<GetCouponCoefUseCase> provider, a_2<IsBlockedEventsExistUseCase> provider2) {
        return new CouponUseCaseEFactory(provider, provider2);
    }

    public static GetCoefChangeTypeUseCase newInstance(GetCouponCoefUseCase getCouponCoefUseCase, IsBlockedEventsExistUseCase isBlockedEventsExistUseCase) {
        return new GetCoefChangeTypeUseCase(getCouponCoefUseCase, isBlockedEventsExistUseCase);
    }

    @Override
    public GetCoefChangeTypeUseCase get() {
        // Each get() also asks both providers again. Whether the dependencies are new or shared
        // depends on the providers passed in.
        return newInstance(this.firstProvider.get(), this.secondProvider.get());
    }
}
