/*
 * Supplies SetCouponCurrencyUseCase objects from a provider of the event repository; get resolves
 * the provider and passes the repository to newInstance for construction.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import couponrepositories.CouponEventRepository;
import javax.inject.Provider;

public final class CouponUseCaseIFactory implements Factory<SetCouponCurrencyUseCase> {
    public final Provider<CouponEventRepository> couponRepositoryProvider;

    public CouponUseCaseIFactory(Provider<CouponEventRepository> provider) {
        this.couponRepositoryProvider = provider;
    }

    public static CouponUseCaseIFactory create(Provider<CouponEventRepository> provider) {
        return new CouponUseCaseIFactory(provider);
    }

    public static SetCouponCurrencyUseCase newInstance(CouponEventRepository couponEventRepository) {
        return new SetCouponCurrencyUseCase(couponEventRepository);
    }

    @Override
    public SetCouponCurrencyUseCase get() {
        // No instance is kept: each call builds a new SetCouponCurrencyUseCase around whatever
        // repository the provider returns.
        return newInstance(this.couponRepositoryProvider.get());
    }
}
