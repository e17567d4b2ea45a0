/*
 * Creates CouponUseCaseD objects for Dagger by pairing a stored provider of
 * repository.CouponEventRepository with a static newInstance that does the actual construction.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import repository.CouponEventRepository;
import javax.inject.Provider;

public final class CouponUseCaseDFactory implements Factory<CouponUseCaseD> {
    public final Provider<CouponEventRepository> couponRepositoryProvider;

    public CouponUseCaseDFactory(Provider<CouponEventRepository> provider) {
        this.couponRepositoryProvider = provider;
    }

    public static CouponUseCaseDFactory create(Provider<CouponEventRepository> provider) {
        return new CouponUseCaseDFactory(provider);
    }

    public static CouponUseCaseD newInstance(CouponEventRepository couponEventRepository) {
        return new CouponUseCaseD(couponEventRepository);
    }

    @Override
    public CouponUseCaseD get() {
        // Delegating to newInstance keeps one construction path, so a change to the constructor's
        // parameters is made in newInstance and in this call.
        return newInstance(this.couponRepositoryProvider.get());
    }
}
