/*
 * Supplies FatmanFeatureImpl objects built from repository.CouponEventRepository; create stores
 * the provider, and get resolves it and passes the result to newInstance.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import repository.CouponEventRepository;
import javax.inject.Provider;

public final class CouponUseCaseBFactory implements Factory<FatmanFeatureImpl> {
    public final Provider<CouponEventRepository> couponRepositoryProvider;

    public CouponUseCaseBFactory(Provider<CouponEventRepository> provider) {
        this.couponRepositoryProvider = provider;
    }

    public static CouponUseCaseBFactory create(Provider<CouponEventRepository> provider) {
        return new CouponUseCaseBFactory(provider);
    }

    public static FatmanFeatureImpl newInstance(CouponEventRepository couponEventRepository) {
        // Static, so a caller holding a repository can build the object directly without going
        // through a provider.
        return new FatmanFeatureImpl(couponEventRepository);
    }

    @Override
    public FatmanFeatureImpl get() {
        return newInstance(this.couponRepositoryProvider.get());
    }
}
