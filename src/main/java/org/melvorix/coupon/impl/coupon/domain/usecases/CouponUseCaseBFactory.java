package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import repository.CouponEventRepository;
import zc.a_2;

/**
 * Produces FatmanFeatureImpl rather than what the class name suggests. Each get() constructs a new
 * one from the repository the provider returns at that moment.
 */
public final class CouponUseCaseBFactory implements Factory<FatmanFeatureImpl> {
    public final a_2<CouponEventRepository> couponRepositoryProvider;

    public CouponUseCaseBFactory(a_2<CouponEventRepository> provider) {
        this.couponRepositoryProvider = provider;
    }

    public static CouponUseCaseBFactory create(a_2<CouponEventRepository> provider) {
        return new CouponUseCaseBFactory(provider);
    }

    public static FatmanFeatureImpl newInstance(CouponEventRepository couponEventRepository) {
        return new FatmanFeatureImpl(couponEventRepository);
    }

    @Override
    public FatmanFeatureImpl get() {
        return newInstance(this.couponRepositoryProvider.get());
    }
}
