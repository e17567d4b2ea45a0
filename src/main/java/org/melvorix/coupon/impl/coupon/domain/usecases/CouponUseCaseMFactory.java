package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import repository.CouponEventRepository;
import zc.a_2;

/**
 * Builds SetInputBetUseCase from the event repository. The factory holds no instance, so each
 * get() returns a new object.
 */
public final class CouponUseCaseMFactory implements Factory<SetInputBetUseCase> {
    public final a_2<CouponEventRepository> couponRepositoryProvider;

    public CouponUseCaseMFactory(a_2<CouponEventRepository> provider) {
        this.couponRepositoryProvider = provider;
    }

    public static CouponUseCaseMFactory create(a_2<CouponEventRepository> provider) {
        return new CouponUseCaseMFactory(provider);
    }

    public static SetInputBetUseCase newInstance(CouponEventRepository couponEventRepository) {
        return new SetInputBetUseCase(couponEventRepository);
    }

    @Override
    public SetInputBetUseCase get() {
        return newInstance(this.couponRepositoryProvider.get());
    }
}
