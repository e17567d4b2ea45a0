/*
 * Supplies SetBlocksBetsForMultiSingleUseCase objects from a provider of
 * couponrepositories.CouponBlockRepository; get resolves the provider and passes the repository to
 * newInstance.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import couponrepositories.CouponBlockRepository;
import javax.inject.Provider;

public final class SetBlocksBetsForMultiSingleUseCaseFactory implements Factory<SetBlocksBetsForMultiSingleUseCase> {
    /**
     * Holds the CouponBlockRepository provider, the only input of the use case.
     */
    public final Provider<CouponBlockRepository> betsProvider;

    public SetBlocksBetsForMultiSingleUseCaseFactory(Provider<CouponBlockRepository> provider) {
        this.betsProvider = provider;
    }

    public static SetBlocksBetsForMultiSingleUseCaseFactory create(Provider<CouponBlockRepository> provider) {
        return new SetBlocksBetsForMultiSingleUseCaseFactory(provider);
    }

    public static SetBlocksBetsForMultiSingleUseCase newInstance(CouponBlockRepository couponBlockRepository) {
        return new SetBlocksBetsForMultiSingleUseCase(couponBlockRepository);
    }

    @Override
    public SetBlocksBetsForMultiSingleUseCase get() {
        // No instance is cached; each call builds a new use case around the repository the
        // provider returns.
        return newInstance(this.betsProvider.get());
    }
}
