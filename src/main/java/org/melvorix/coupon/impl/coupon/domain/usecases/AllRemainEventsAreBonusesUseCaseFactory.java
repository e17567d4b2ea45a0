package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import repository.CouponEventBlockRepository;
import zc.a_2;

/**
 * Its only input is a CouponEventBlockRepository, held under the name betsProvider.
 */
public final class AllRemainEventsAreBonusesUseCaseFactory implements Factory<AllRemainEventsAreBonusesUseCase> {
    public final a_2<CouponEventBlockRepository> betsProvider;

    public AllRemainEventsAreBonusesUseCaseFactory(a_2<CouponEventBlockRepository> provider) {
        this.betsProvider = provider;
    }

    public static AllRemainEventsAreBonusesUseCaseFactory create(a_2<CouponEventBlockRepository> provider) {
        return new AllRemainEventsAreBonusesUseCaseFactory(provider);
    }

    public static AllRemainEventsAreBonusesUseCase newInstance(CouponEventBlockRepository couponEventBlockRepository) {
        return new AllRemainEventsAreBonusesUseCase(couponEventBlockRepository);
    }

    @Override
    public AllRemainEventsAreBonusesUseCase get() {
        // Nothing is cached here, so two get() calls yield two distinct use case objects.
        return newInstance(this.betsProvider.get());
    }
}
