/*
 * Builds UpdateCouponTypeUseCase from four repositories and CouponSettings: the event, sum, event
 * block and block repositories plus the settings, each behind its own provider. The constructor,
 * create and newInstance all take them in that order, and get resolves the five providers and
 * passes the results to the use case constructor. SetCouponScenarioImplFactory takes this use case
 * as its second input.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import couponrepositories.CouponBlockRepository;
import couponrepositories.CouponEventBlockRepository;
import couponrepositories.CouponEventRepository;
import couponrepositories.CouponSumRepository;
import settings.CouponSettings;
import javax.inject.Provider;

public final class UpdateCouponTypeUseCaseFactory implements Factory<UpdateCouponTypeUseCase> {
    public final Provider<CouponEventRepository> couponRepositoryProvider;
    /**
     * Holds the CouponSumRepository provider, second in every parameter list here.
     */
    public final Provider<CouponSumRepository> couponStoreProvider;
    /**
     * Holds the CouponEventBlockRepository provider, third in every parameter list here.
     */
    public final Provider<CouponEventBlockRepository> couponBetProvider;
    /**
     * Holds the CouponBlockRepository provider, fourth in every parameter list here.
     */
    public final Provider<CouponBlockRepository> couponLimitProvider;
    /**
     * CouponSettings is imported from the settings package, unlike the four repositories from
     * couponrepositories.
     */
    public final Provider<CouponSettings> couponSettingsProvider;

    public UpdateCouponTypeUseCaseFactory(Provider<CouponEventRepository> provider, Provider<CouponSumRepository> provider2, Provider<CouponEventBlockRepository> provider3, Provider<CouponBlockRepository> provider4, Provider<CouponSettings> provider5) {
        this.couponRepositoryProvider = provider;
        this.couponStoreProvider = provider2;
        this.couponBetProvider = provider3;
        this.couponLimitProvider = provider4;
        this.couponSettingsProvider = provider5;
    }

    public static UpdateCouponTypeUseCaseFactory create(Provider<CouponEventRepository> provider, Provider<CouponSumRepository> provider2, Provider<CouponEventBlockRepository> provider3, Provider<CouponBlockRepository> provider4, Provider<CouponSettings> provider5) {
        return new UpdateCouponTypeUseCaseFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static UpdateCouponTypeUseCase newInstance(CouponEventRepository couponEventRepository, CouponSumRepository couponSumRepository, CouponEventBlockRepository couponEventBlockRepository, CouponBlockRepository couponBlockRepository, CouponSettings couponSettings) {
        return new UpdateCouponTypeUseCase(couponEventRepository, couponSumRepository, couponEventBlockRepository, couponBlockRepository, couponSettings);
    }

    @Override
    public UpdateCouponTypeUseCase get() {
        // All five providers are resolved on each call, in the order newInstance expects, and a
        // new use case is returned every time.
        return newInstance(this.couponRepositoryProvider.get(), this.couponStoreProvider.get(), this.couponBetProvider.get(), this.couponLimitProvider.get(), this.couponSettingsProvider.get());
    }
}
