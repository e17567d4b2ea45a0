package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import repository.CouponBetRepository;
import zc.a_2;

/**
 * Builds GetCoefCheckTypeUseCase from a CouponBetRepository, as CouponUseCaseKFactory does. Each
 * get() creates a separate instance.
 */
public final class CouponUseCaseNFactory implements Factory<GetCoefCheckTypeUseCase> {
    public final a_2<CouponBetRepository> couponProvider;

    public CouponUseCaseNFactory(a_2<CouponBetRepository> provider) {
        this.couponProvider = provider;
    }

    public static CouponUseCaseNFactory create(a_2<CouponBetRepository> provider) {
        return new CouponUseCaseNFactory(provider);
    }

    public static GetCoefCheckTypeUseCase newInstance(CouponBetRepository couponBetRepository) {
        return new GetCoefCheckTypeUseCase(couponBetRepository);
    }

    @Override
    public GetCoefCheckTypeUseCase get() {
        return newInstance(this.couponProvider.get());
    }
}
