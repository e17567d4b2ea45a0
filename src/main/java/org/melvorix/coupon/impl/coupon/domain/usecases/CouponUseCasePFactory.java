/*
 * Builds HasMultiBetGroupsUseCase in two steps: the CouponState from the provider goes into a new
 * GetMultiBetGroupCountUseCase, which is then passed to the outer use case.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CouponUseCasePFactory implements Factory<HasMultiBetGroupsUseCase> {
    public final Provider<CouponState> stateProvider;

    public CouponUseCasePFactory(Provider<CouponState> provider) {
        this.stateProvider = provider;
    }

    public static CouponUseCasePFactory create(Provider<CouponState> provider) {
        return new CouponUseCasePFactory(provider);
    }

    public static HasMultiBetGroupsUseCase newInstance(CouponState couponState) {
        // The inner use case is constructed here rather than injected, so each result owns its own
        // GetMultiBetGroupCountUseCase.
        return new HasMultiBetGroupsUseCase(new GetMultiBetGroupCountUseCase(couponState));
    }

    @Override
    public HasMultiBetGroupsUseCase get() {
        return newInstance(this.stateProvider.get());
    }
}
