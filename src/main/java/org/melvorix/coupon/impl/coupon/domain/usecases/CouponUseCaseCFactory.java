/*
 * Provides CouponUseCaseC instances from a provider of repository.CouponEventRepository; nothing
 * is resolved until get is called, and each call then builds a new use case.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import repository.CouponEventRepository;
import javax.inject.Provider;

public final class CouponUseCaseCFactory implements Factory<CouponUseCaseC> {
    public final Provider<CouponEventRepository> couponRepositoryProvider;

    public CouponUseCaseCFactory(Provider<CouponEventRepository> provider) {
        this.couponRepositoryProvider = provider;
    }

    public static CouponUseCaseCFactory create(Provider<CouponEventRepository> provider) {
        return new CouponUseCaseCFactory(provider);
    }

    public static CouponUseCaseC newInstance(CouponEventRepository couponEventRepository) {
        return new CouponUseCaseC(couponEventRepository);
    }

    @Override
    public CouponUseCaseC get() {
        // Whatever the provider returns or throws reaches the constructor unchanged, because this
        // factory adds no checks of its own.
        return newInstance(this.couponRepositoryProvider.get());
    }
}
