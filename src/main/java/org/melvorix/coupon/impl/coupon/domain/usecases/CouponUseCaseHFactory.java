/*
 * Produces GetCouponBalanceUseCase objects from the sum repository, not the event repository that
 * many neighbouring factories use; get resolves the provider and delegates to newInstance.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import couponrepositories.CouponSumRepository;
import javax.inject.Provider;

public final class CouponUseCaseHFactory implements Factory<GetCouponBalanceUseCase> {
    /**
     * Holds the provider of CouponSumRepository, the only dependency passed to the use case.
     */
    public final Provider<CouponSumRepository> couponStoreProvider;

    public CouponUseCaseHFactory(Provider<CouponSumRepository> provider) {
        this.couponStoreProvider = provider;
    }

    public static CouponUseCaseHFactory create(Provider<CouponSumRepository> provider) {
        return new CouponUseCaseHFactory(provider);
    }

    public static GetCouponBalanceUseCase newInstance(CouponSumRepository couponSumRepository) {
        return new GetCouponBalanceUseCase(couponSumRepository);
    }

    @Override
    public GetCouponBalanceUseCase get() {
        return newInstance(this.couponStoreProvider.get());
    }
}
