package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import repository.CouponEventRepository;
import service.CouponService;
import zc.a_2;

/**
 * Builds UpdateCouponUseCaseImpl from a repository and a CouponService. Both are read only when
 * get() runs.
 */
public final class UpdateCouponUseCaseImplFactory implements Factory<UpdateCouponUseCaseImpl> {
    public final a_2<CouponEventRepository> couponRepositoryProvider;
    public final a_2<CouponService> couponServiceProvider;

    public UpdateCouponUseCaseImplFactory(a_2<CouponEventRepository> provider, a_2<CouponService> provider2) {
        this.couponRepositoryProvider = provider;
        this.couponServiceProvider = provider2;
    }

    public static UpdateCouponUseCaseImplFactory create(a_2<CouponEventRepository> provider, a_2<CouponService> provider2) {
        return new UpdateCouponUseCaseImplFactory(provider, provider2);
    }

    public static UpdateCouponUseCaseImpl newInstance(CouponEventRepository couponEventRepository, CouponService couponService) {
        return new UpdateCouponUseCaseImpl(couponEventRepository, couponService);
    }

    @Override
    public UpdateCouponUseCaseImpl get() {
        // The repository provider is asked first. If it throws, the service provider is not
        // called.
        return newInstance(this.couponRepositoryProvider.get(), this.couponServiceProvider.get());
    }
}
