/*
 * Creates IsCouponExpiredUseCase objects for Dagger from a single event repository provider,
 * resolved only when get is called.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import couponrepositories.CouponEventRepository;
import javax.inject.Provider;

public final class CouponUseCaseJFactory implements Factory<IsCouponExpiredUseCase> {
    public final Provider<CouponEventRepository> couponRepositoryProvider;

    public CouponUseCaseJFactory(Provider<CouponEventRepository> provider) {
        this.couponRepositoryProvider = provider;
    }

    public static CouponUseCaseJFactory create(Provider<CouponEventRepository> provider) {
        return new CouponUseCaseJFactory(provider);
    }

    public static IsCouponExpiredUseCase newInstance(CouponEventRepository couponEventRepository) {
        return new IsCouponExpiredUseCase(couponEventRepository);
    }

    @Override
    public IsCouponExpiredUseCase get() {
        // Goes through newInstance so direct construction and provider-based construction share
        // one path; each call returns a new use case.
        return newInstance(this.couponRepositoryProvider.get());
    }
}
