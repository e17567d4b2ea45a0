package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import repository.CouponEventRepository;
import zc.a_2;

/**
 * Each get() returns a new CouponUseCaseD built from the repository the provider yields at that
 * time. The factory holds no instance.
 */
public final class CouponUseCaseDFactory implements Factory<CouponUseCaseD> {
    public final a_2<CouponEventRepository> couponRepositoryProvider;

    public CouponUseCaseDFactory(a_2<CouponEventRepository> provider) {
        this.couponRepositoryProvider = provider;
    }

    public static CouponUseCaseDFactory create(a_2<CouponEventRepository> provider) {
        return new CouponUseCaseDFactory(provider);
    }

    public static CouponUseCaseD newInstance(CouponEventRepository couponEventRepository) {
        return new CouponUseCaseD(couponEventRepository);
    }

    @Override
    public CouponUseCaseD get() {
        return newInstance(this.couponRepositoryProvider.get());
    }
}
