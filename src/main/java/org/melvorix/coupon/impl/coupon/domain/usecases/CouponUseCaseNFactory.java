/*
 * Creates GetCoefCheckTypeUseCase objects from a provider of CouponBetRepository, the same
 * dependency type used for GetCoefByGameIdUseCase in CouponUseCaseKFactory.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import couponrepositories.CouponBetRepository;
import javax.inject.Provider;

public final class CouponUseCaseNFactory implements Factory<GetCoefCheckTypeUseCase> {
    public final Provider<CouponBetRepository> couponProvider;

    public CouponUseCaseNFactory(Provider<CouponBetRepository> provider) {
        this.couponProvider = provider;
    }

    public static CouponUseCaseNFactory create(Provider<CouponBetRepository> provider) {
        return new CouponUseCaseNFactory(provider);
    }

    public static GetCoefCheckTypeUseCase newInstance(CouponBetRepository couponBetRepository) {
        return new GetCoefCheckTypeUseCase(couponBetRepository);
    }

    @Override
    public GetCoefCheckTypeUseCase get() {
        // Resolves couponProvider and builds a fresh use case on every call; no instance is
        // cached.
        return newInstance(this.couponProvider.get());
    }
}
