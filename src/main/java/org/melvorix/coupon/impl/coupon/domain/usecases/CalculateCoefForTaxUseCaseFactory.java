/*
 * Builds CalculateCoefForTaxUseCase instances for Dagger; it holds only a provider of the event
 * repository until get resolves it and hands the result to newInstance.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import couponrepositories.CouponEventRepository;
import javax.inject.Provider;

public final class CalculateCoefForTaxUseCaseFactory implements Factory<CalculateCoefForTaxUseCase> {
    public final Provider<CouponEventRepository> couponRepositoryProvider;

    public CalculateCoefForTaxUseCaseFactory(Provider<CouponEventRepository> provider) {
        this.couponRepositoryProvider = provider;
    }

    public static CalculateCoefForTaxUseCaseFactory create(Provider<CouponEventRepository> provider) {
        return new CalculateCoefForTaxUseCaseFactory(provider);
    }

    public static CalculateCoefForTaxUseCase newInstance(CouponEventRepository couponEventRepository) {
        // Static, so a caller that already has a repository can build the use case without a
        // provider; get reuses it so both paths construct the object the same way.
        return new CalculateCoefForTaxUseCase(couponEventRepository);
    }

    @Override
    public CalculateCoefForTaxUseCase get() {
        return newInstance(this.couponRepositoryProvider.get());
    }
}
