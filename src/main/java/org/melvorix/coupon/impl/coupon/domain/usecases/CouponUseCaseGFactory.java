package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import repository.CouponEventRepository;
import zc.a_2;

/**
 * Builds SaveCouponUseCase from the event repository. Nothing is kept between calls, so every
 * get() gives a separate instance.
 */
public final class CouponUseCaseGFactory implements Factory<SaveCouponUseCase> {
    public final a_2<CouponEventRepository> couponRepositoryProvider;

    public CouponUseCaseGFactory(a_2<CouponEventRepository> provider) {
        this.couponRepositoryProvider = provider;
    }

    public static CouponUseCaseGFactory create(a_2<CouponEventRepository> provider) {
        return new CouponUseCaseGFactory(provider);
    }

    public static SaveCouponUseCase newInstance(CouponEventRepository couponEventRepository) {
        return new SaveCouponUseCase(couponEventRepository);
    }

    @Override
    public SaveCouponUseCase get() {
        return newInstance(this.couponRepositoryProvider.get());
    }
}
