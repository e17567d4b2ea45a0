package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import repository.CouponBlockRepository;
import repository.CouponEventBlockRepository;
import zc.a_2;

/**
 * Builds IsLineEventInBlockUseCase from a block repository and an event block repository, with the
 * block repository first.
 */
public final class IsLineEventInBlockUseCaseFactory implements Factory<IsLineEventInBlockUseCase> {
    public final a_2<CouponBlockRepository> blockProvider;
    /**
     * Despite its name, couponStoreProvider holds CouponEventBlockRepository, not CouponStore.
     */
    public final a_2<CouponEventBlockRepository> couponStoreProvider;

    public IsLineEventInBlockUseCaseFactory(a_2<CouponBlockRepository> provider, a_2<CouponEventBlockRepository> provider2) {
        this.blockProvider = provider;
        this.couponStoreProvider = provider2;
    }

    public static IsLineEventInBlockUseCaseFactory create(a_2<CouponBlockRepository> provider, a_2<CouponEventBlockRepository> provider2) {
        return new IsLineEventInBlockUseCaseFactory(provider, provider2);
    }

    public static IsLineEventInBlockUseCase newInstance(CouponBlockRepository couponBlockRepository, CouponEventBlockRepository couponEventBlockRepository) {
        return new IsLineEventInBlockUseCase(couponBlockRepository, couponEventBlockRepository);
    }

    @Override
    public IsLineEventInBlockUseCase get() {
        // Each call builds a new use case. Neither repository is held by the factory itself, only
        // their providers.
        return newInstance(this.blockProvider.get(), this.couponStoreProvider.get());
    }
}
