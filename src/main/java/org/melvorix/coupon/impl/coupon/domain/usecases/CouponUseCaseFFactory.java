/*
 * Supplies IsBlockedEventsExistUseCase objects from a provider of
 * couponrepositories.CouponEventRepository; get resolves the provider and hands the repository to
 * newInstance.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import couponrepositories.CouponEventRepository;
import javax.inject.Provider;

public final class CouponUseCaseFFactory implements Factory<IsBlockedEventsExistUseCase> {
    public final Provider<CouponEventRepository> couponRepositoryProvider;

    public CouponUseCaseFFactory(Provider<CouponEventRepository> provider) {
        this.couponRepositoryProvider = provider;
    }

    public static CouponUseCaseFFactory create(Provider<CouponEventRepository> provider) {
        return new CouponUseCaseFFactory(provider);
    }

    public static IsBlockedEventsExistUseCase newInstance(CouponEventRepository couponEventRepository) {
        return new IsBlockedEventsExistUseCase(couponEventRepository);
    }

    @Override
    public IsBlockedEventsExistUseCase get() {
        // Returns a new object on each call; GetCoefChangeTypeUseCase, built in
        // CouponUseCaseEFactory, takes this type as one of its two inputs.
        return newInstance(this.couponRepositoryProvider.get());
    }
}
