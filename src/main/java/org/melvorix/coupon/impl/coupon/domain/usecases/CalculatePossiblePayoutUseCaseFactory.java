/*
 * Supplies CalculatePossiblePayoutUseCase objects, named by their full package path, from a single
 * provider of the event repository; get resolves the provider and delegates construction to
 * newInstance.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import couponrepositories.CouponEventRepository;
import javax.inject.Provider;

public final class CalculatePossiblePayoutUseCaseFactory implements Factory<org.melvorix.coupon.impl.coupon.domain.usecases.CalculatePossiblePayoutUseCase> {
    /**
     * Left unresolved until get runs, so creating the factory never touches the repository itself.
     */
    public final Provider<CouponEventRepository> couponRepositoryProvider;

    public CalculatePossiblePayoutUseCaseFactory(Provider<CouponEventRepository> provider) {
        this.couponRepositoryProvider = provider;
    }

    public static CalculatePossiblePayoutUseCaseFactory create(Provider<CouponEventRepository> provider) {
        return new CalculatePossiblePayoutUseCaseFactory(provider);
    }

    public static org.melvorix.coupon.impl.coupon.domain.usecases.CalculatePossiblePayoutUseCase newInstance(CouponEventRepository couponEventRepository) {
        return new org.melvorix.coupon.impl.coupon.domain.usecases.CalculatePossiblePayoutUseCase(couponEventRepository);
    }

    @Override
    public org.melvorix.coupon.impl.coupon.domain.usecases.CalculatePossiblePayoutUseCase get() {
        // Nothing is cached here: two calls to get return two distinct use case objects, even when
        // the provider returns the same repository both times.
        return newInstance(this.couponRepositoryProvider.get());
    }
}
