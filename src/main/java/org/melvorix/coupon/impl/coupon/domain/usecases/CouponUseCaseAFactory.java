/*
 * Produces PromoCodeInfo objects for Dagger from a provider of repository.CouponEventRepository,
 * an import from a different package than the couponrepositories one used by several neighbouring
 * factories.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import repository.CouponEventRepository;
import javax.inject.Provider;

public final class CouponUseCaseAFactory implements Factory<PromoCodeInfo> {
    public final Provider<CouponEventRepository> couponRepositoryProvider;

    public CouponUseCaseAFactory(Provider<CouponEventRepository> provider) {
        this.couponRepositoryProvider = provider;
    }

    public static CouponUseCaseAFactory create(Provider<CouponEventRepository> provider) {
        return new CouponUseCaseAFactory(provider);
    }

    public static PromoCodeInfo newInstance(CouponEventRepository couponEventRepository) {
        return new PromoCodeInfo(couponEventRepository);
    }

    @Override
    public PromoCodeInfo get() {
        // Each call resolves the provider and builds a fresh PromoCodeInfo around the repository
        // it returns.
        return newInstance(this.couponRepositoryProvider.get());
    }
}
