/*
 * Supplies SetInputBetUseCase objects from a provider of the event repository; get resolves the
 * provider and delegates construction to newInstance.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import couponrepositories.CouponEventRepository;
import javax.inject.Provider;

public final class CouponUseCaseMFactory implements Factory<SetInputBetUseCase> {
    public final Provider<CouponEventRepository> couponRepositoryProvider;

    public CouponUseCaseMFactory(Provider<CouponEventRepository> provider) {
        this.couponRepositoryProvider = provider;
    }

    public static CouponUseCaseMFactory create(Provider<CouponEventRepository> provider) {
        return new CouponUseCaseMFactory(provider);
    }

    public static SetInputBetUseCase newInstance(CouponEventRepository couponEventRepository) {
        return new SetInputBetUseCase(couponEventRepository);
    }

    @Override
    public SetInputBetUseCase get() {
        // The repository is looked up on every call, so each new use case reflects what the
        // provider returns at that time.
        return newInstance(this.couponRepositoryProvider.get());
    }
}
