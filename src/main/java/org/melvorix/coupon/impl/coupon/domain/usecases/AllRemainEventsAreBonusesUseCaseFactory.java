/*
 * Supplies AllRemainEventsAreBonusesUseCase objects to a Dagger graph. create stores a provider of
 * the event block repository, and get asks that provider for a repository and passes it through
 * newInstance to the use case constructor.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import couponrepositories.CouponEventBlockRepository;
import javax.inject.Provider;

public final class AllRemainEventsAreBonusesUseCaseFactory implements Factory<AllRemainEventsAreBonusesUseCase> {
    public final Provider<CouponEventBlockRepository> betsProvider;

    public AllRemainEventsAreBonusesUseCaseFactory(Provider<CouponEventBlockRepository> provider) {
        this.betsProvider = provider;
    }

    public static AllRemainEventsAreBonusesUseCaseFactory create(Provider<CouponEventBlockRepository> provider) {
        return new AllRemainEventsAreBonusesUseCaseFactory(provider);
    }

    public static AllRemainEventsAreBonusesUseCase newInstance(CouponEventBlockRepository couponEventBlockRepository) {
        return new AllRemainEventsAreBonusesUseCase(couponEventBlockRepository);
    }

    @Override
    public AllRemainEventsAreBonusesUseCase get() {
        // The repository is fetched on every call, not once when the factory is built, so each new
        // use case gets whatever instance the provider returns at that moment.
        return newInstance(this.betsProvider.get());
    }
}
