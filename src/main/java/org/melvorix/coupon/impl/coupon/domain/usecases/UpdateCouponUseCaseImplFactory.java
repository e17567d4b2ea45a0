/*
 * Builds UpdateCouponUseCaseImpl from the event repository and CouponService, each behind its own
 * provider; get resolves both and passes them to newInstance.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import couponrepositories.CouponEventRepository;
import service.CouponService;
import javax.inject.Provider;

public final class UpdateCouponUseCaseImplFactory implements Factory<UpdateCouponUseCaseImpl> {
    public final Provider<CouponEventRepository> couponRepositoryProvider;
    /**
     * Holds the CouponService provider, imported from the service package, second in every
     * parameter list here.
     */
    public final Provider<CouponService> couponServiceProvider;

    public UpdateCouponUseCaseImplFactory(Provider<CouponEventRepository> provider, Provider<CouponService> provider2) {
        this.couponRepositoryProvider = provider;
        this.couponServiceProvider = provider2;
    }

    public static UpdateCouponUseCaseImplFactory create(Provider<CouponEventRepository> provider, Provider<CouponService> provider2) {
        return new UpdateCouponUseCaseImplFactory(provider, provider2);
    }

    public static UpdateCouponUseCaseImpl newInstance(CouponEventRepository couponEventRepository, CouponService couponService) {
        return new UpdateCouponUseCaseImpl(couponEventRepository, couponService);
    }

    @Override
    public UpdateCouponUseCaseImpl get() {
        // Resolves the repository first and then the service, matching the constructor order, and
        // builds a new use case on every call.
        return newInstance(this.couponRepositoryProvider.get(), this.couponServiceProvider.get());
    }
}
