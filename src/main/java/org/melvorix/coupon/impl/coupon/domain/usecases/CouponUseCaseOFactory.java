/*
 * Supplies GetMakeBetErrorsUseCase objects for Dagger from a provider of the event repository; get
 * resolves it and passes the repository to newInstance.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import couponrepositories.CouponEventRepository;
import javax.inject.Provider;

public final class CouponUseCaseOFactory implements Factory<GetMakeBetErrorsUseCase> {
    public final Provider<CouponEventRepository> couponRepositoryProvider;

    public CouponUseCaseOFactory(Provider<CouponEventRepository> provider) {
        this.couponRepositoryProvider = provider;
    }

    public static CouponUseCaseOFactory create(Provider<CouponEventRepository> provider) {
        return new CouponUseCaseOFactory(provider);
    }

    public static GetMakeBetErrorsUseCase newInstance(CouponEventRepository couponEventRepository) {
        return new GetMakeBetErrorsUseCase(couponEventRepository);
    }

    @Override
    public GetMakeBetErrorsUseCase get() {
        // Each call constructs a new use case, so separate callers never share one
        // GetMakeBetErrorsUseCase through this factory.
        return newInstance(this.couponRepositoryProvider.get());
    }
}
