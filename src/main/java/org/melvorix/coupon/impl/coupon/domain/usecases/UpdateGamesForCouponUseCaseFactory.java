/*
 * Builds UpdateGamesForCouponUseCase from two repositories, the event repository and the event
 * block repository, each behind its own provider; get resolves both and hands them to newInstance.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import couponrepositories.CouponEventBlockRepository;
import couponrepositories.CouponEventRepository;
import javax.inject.Provider;

public final class UpdateGamesForCouponUseCaseFactory implements Factory<UpdateGamesForCouponUseCase> {
    public final Provider<CouponEventRepository> couponRepositoryProvider;
    /**
     * Holds the CouponEventBlockRepository provider, second in every parameter list here.
     */
    public final Provider<CouponEventBlockRepository> betsProvider;

    public UpdateGamesForCouponUseCaseFactory(Provider<CouponEventRepository> provider, Provider<CouponEventBlockRepository> provider2) {
        this.couponRepositoryProvider = provider;
        this.betsProvider = provider2;
    }

    public static UpdateGamesForCouponUseCaseFactory create(Provider<CouponEventRepository> provider, Provider<CouponEventBlockRepository> provider2) {
        return new UpdateGamesForCouponUseCaseFactory(provider, provider2);
    }

    public static UpdateGamesForCouponUseCase newInstance(CouponEventRepository couponEventRepository, CouponEventBlockRepository couponEventBlockRepository) {
        return new UpdateGamesForCouponUseCase(couponEventRepository, couponEventBlockRepository);
    }

    @Override
    public UpdateGamesForCouponUseCase get() {
        // Resolves the event repository before the event block repository, matching newInstance,
        // and returns a new use case on each call.
        return newInstance(this.couponRepositoryProvider.get(), this.betsProvider.get());
    }
}
