package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import zc.a_2;

/**
 * Builds HasMultiBetGroupsUseCase from a CouponState rather than a repository. Each get() builds a
 * new instance.
 */
public final class CouponUseCasePFactory implements Factory<HasMultiBetGroupsUseCase> {
    public final a_2<CouponState> stateProvider;

    public CouponUseCasePFactory(a_2<CouponState> provider) {
        this.stateProvider = provider;
    }

    public static CouponUseCasePFactory create(a_2<CouponState> provider) {
        return new CouponUseCasePFactory(provider);
    }

    public static HasMultiBetGroupsUseCase newInstance(CouponState couponState) {
        return new HasMultiBetGroupsUseCase(couponState);
    }

    @Override
    public HasMultiBetGroupsUseCase get() {
        return newInstance(this.stateProvider.get());
    }
}
