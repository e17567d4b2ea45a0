package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import repository.CouponEventRepository;
import zc.a_2;

/**
 * Builds IsCouponExpiredUseCase. The event repository is obtained from the provider on every get()
 * rather than once, and a new instance is made each time.
 */
public final class CouponUseCaseJFactory implements Factory<IsCouponExpiredUseCase> {
    public final a_2<CouponEventRepository> couponRepositoryProvider;

    public CouponUseCaseJFactory(a_2<CouponEventRepository> provider) {
        this.couponRepositoryProvider = provider;
    }

    public static CouponUseCaseJFactory create(a_2<CouponEventRepository> provider) {
        return new CouponUseCaseJFactory(provider);
    }

    public static IsCouponExpiredUseCase newInstance(CouponEventRepository couponEventRepository) {
        return new IsCouponExpiredUseCase(couponEventRepository);
    }

    @Override
    public IsCouponExpiredUseCase get() {
        return newInstance(this.couponRepositoryProvider.get());
    }
}
