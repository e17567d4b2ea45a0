package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import repository.CouponEventRepository;
import zc.a_2;

/**
 * Builds IsBlockedEventsExistUseCase from the event repository. CouponUseCaseEFactory also takes
 * this type as a dependency. A new one is created on every get().
 */
public final class CouponUseCaseFFactory implements Factory<IsBlockedEventsExistUseCase> {
    public final a_2<CouponEventRepository> couponRepositoryProvider;

    public CouponUseCaseFFactory(a_2<CouponEventRepository> provider) {
        this.couponRepositoryProvider = provider;
    }

    public static CouponUseCaseFFactory create(a_2<CouponEventRepository> provider) {
        return new CouponUseCaseFFactory(provider);
    }

    public static IsBlockedEventsExistUseCase newInstance(CouponEventRepository couponEventRepository) {
        return new IsBlockedEventsExistUseCase(couponEventRepository);
    }

    @Override
    public IsBlockedEventsExistUseCase get() {
        return newInstance(this.couponRepositoryProvider.get());
    }
}
