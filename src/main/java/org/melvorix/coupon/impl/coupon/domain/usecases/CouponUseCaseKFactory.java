/*
 * Supplies GetCoefByGameIdUseCase objects built from CouponBetRepository rather than the event
 * repository; get resolves couponProvider and passes the result to newInstance.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import couponrepositories.CouponBetRepository;
import javax.inject.Provider;

public final class CouponUseCaseKFactory implements Factory<GetCoefByGameIdUseCase> {
    public final Provider<CouponBetRepository> couponProvider;

    public CouponUseCaseKFactory(Provider<CouponBetRepository> provider) {
        this.couponProvider = provider;
    }

    public static CouponUseCaseKFactory create(Provider<CouponBetRepository> provider) {
        return new CouponUseCaseKFactory(provider);
    }

    public static GetCoefByGameIdUseCase newInstance(CouponBetRepository couponBetRepository) {
        return new GetCoefByGameIdUseCase(couponBetRepository);
    }

    @Override
    public GetCoefByGameIdUseCase get() {
        // Each call returns a new use case wrapping the bet repository the provider returns at
        // that moment.
        return newInstance(this.couponProvider.get());
    }
}
