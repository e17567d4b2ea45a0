/*
 * Builds IsLineEventInBlockUseCase from two repositories imported from the repository package:
 * CouponBlockRepository and CouponEventBlockRepository, each held behind its own provider.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import repository.CouponBlockRepository;
import repository.CouponEventBlockRepository;
import javax.inject.Provider;

public final class IsLineEventInBlockUseCaseFactory implements Factory<IsLineEventInBlockUseCase> {
    public final Provider<CouponBlockRepository> blockProvider;
    /**
     * Holds the CouponEventBlockRepository provider, second in every parameter list here.
     */
    public final Provider<CouponEventBlockRepository> couponStoreProvider;

    public IsLineEventInBlockUseCaseFactory(Provider<CouponBlockRepository> provider, Provider<CouponEventBlockRepository> provider2) {
        this.blockProvider = provider;
        this.couponStoreProvider = provider2;
    }

    public static IsLineEventInBlockUseCaseFactory create(Provider<CouponBlockRepository> provider, Provider<CouponEventBlockRepository> provider2) {
        return new IsLineEventInBlockUseCaseFactory(provider, provider2);
    }

    public static IsLineEventInBlockUseCase newInstance(CouponBlockRepository couponBlockRepository, CouponEventBlockRepository couponEventBlockRepository) {
        return new IsLineEventInBlockUseCase(couponBlockRepository, couponEventBlockRepository);
    }

    @Override
    public IsLineEventInBlockUseCase get() {
        // Resolves the block repository first, then the event block repository, matching
        // newInstance's parameter order, and returns a new use case each time.
        return newInstance(this.blockProvider.get(), this.couponStoreProvider.get());
    }
}
