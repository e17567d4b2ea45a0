/*
 * Creates SaveCouponUseCase objects, which take only the event repository held behind
 * couponRepositoryProvider.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import couponrepositories.CouponEventRepository;
import javax.inject.Provider;

public final class CouponUseCaseGFactory implements Factory<SaveCouponUseCase> {
    public final Provider<CouponEventRepository> couponRepositoryProvider;

    public CouponUseCaseGFactory(Provider<CouponEventRepository> provider) {
        this.couponRepositoryProvider = provider;
    }

    public static CouponUseCaseGFactory create(Provider<CouponEventRepository> provider) {
        return new CouponUseCaseGFactory(provider);
    }

    public static SaveCouponUseCase newInstance(CouponEventRepository couponEventRepository) {
        return new SaveCouponUseCase(couponEventRepository);
    }

    @Override
    public SaveCouponUseCase get() {
        // The provider is asked for a repository at call time, so building the factory and
        // obtaining a repository stay separate steps and each call yields a new use case.
        return newInstance(this.couponRepositoryProvider.get());
    }
}
