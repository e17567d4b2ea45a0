package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import repository.CouponEventRepository;
import zc.a_2;

/**
 * Builds GetMakeBetErrorsUseCase from the event repository. The repository is requested anew from
 * the provider on every get().
 */
public final class CouponUseCaseOFactory implements Factory<GetMakeBetErrorsUseCase> {
    public final a_2<CouponEventRepository> couponRepositoryProvider;

    public CouponUseCaseOFactory(a_2<CouponEventRepository> provider) {
        this.couponRepositoryProvider = provider;
    }

    public static CouponUseCaseOFactory create(a_2<CouponEventRepository> provider) {
        return new CouponUseCaseOFactory(provider);
    }

    public static GetMakeBetErrorsUseCase newInstance(CouponEventRepository couponEventRepository) {
        return new GetMakeBetErrorsUseCase(couponEventRepository);
    }

    @Override
    public GetMakeBetErrorsUseCase get() {
        return newInstance(this.couponRepositoryProvider.get());
    }
}
