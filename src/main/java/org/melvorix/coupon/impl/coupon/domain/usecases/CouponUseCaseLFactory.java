/*
 * Builds SaveCouponModelsUseCase instances from a provider of the event repository; nothing is
 * resolved until get runs, and every call then creates a separate use case.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import couponrepositories.CouponEventRepository;
import javax.inject.Provider;

public final class CouponUseCaseLFactory implements Factory<SaveCouponModelsUseCase> {
    public final Provider<CouponEventRepository> couponRepositoryProvider;

    public CouponUseCaseLFactory(Provider<CouponEventRepository> provider) {
        this.couponRepositoryProvider = provider;
    }

    public static CouponUseCaseLFactory create(Provider<CouponEventRepository> provider) {
        return new CouponUseCaseLFactory(provider);
    }

    public static SaveCouponModelsUseCase newInstance(CouponEventRepository couponEventRepository) {
        // Static, so code that already holds a repository can construct the use case without a
        // provider.
        return new SaveCouponModelsUseCase(couponEventRepository);
    }

    @Override
    public SaveCouponModelsUseCase get() {
        return newInstance(this.couponRepositoryProvider.get());
    }
}
