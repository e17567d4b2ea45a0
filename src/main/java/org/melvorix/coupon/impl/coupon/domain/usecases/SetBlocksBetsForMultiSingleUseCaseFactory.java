package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import repository.CouponBlockRepository;
import zc.a_2;

/**
 * The single dependency is a CouponBlockRepository, despite the field name betsProvider.
 */
public final class SetBlocksBetsForMultiSingleUseCaseFactory implements Factory<SetBlocksBetsForMultiSingleUseCase> {
    public final a_2<CouponBlockRepository> betsProvider;

    public SetBlocksBetsForMultiSingleUseCaseFactory(a_2<CouponBlockRepository> provider) {
        this.betsProvider = provider;
    }

    public static SetBlocksBetsForMultiSingleUseCaseFactory create(a_2<CouponBlockRepository> provider) {
        return new SetBlocksBetsForMultiSingleUseCaseFactory(provider);
    }

    public static SetBlocksBetsForMultiSingleUseCase newInstance(CouponBlockRepository couponBlockRepository) {
        return new SetBlocksBetsForMultiSingleUseCase(couponBlockRepository);
    }

    @Override
    public SetBlocksBetsForMultiSingleUseCase get() {
        // The repository is fetched per call rather than held by the factory. Each new instance
        // gets whatever the provider returns then.
        return newInstance(this.betsProvider.get());
    }
}
