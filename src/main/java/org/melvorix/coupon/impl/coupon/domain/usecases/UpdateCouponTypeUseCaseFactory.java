package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import repository.CouponBlockRepository;
import repository.CouponEventBlockRepository;
import repository.CouponEventRepository;
import repository.CouponSumRepository;
import settings.CouponSettings;
import zc.a_2;

/**
 * Builds UpdateCouponTypeUseCase from five providers. It keeps no instance, so every get() yields
 * a new object.
 */
public final class UpdateCouponTypeUseCaseFactory implements Factory<UpdateCouponTypeUseCase> {
    /**
     * Field names do not match their types, so go by the type: couponStoreProvider holds
     * CouponSumRepository, couponBetProvider holds CouponEventBlockRepository, couponLimitProvider
     * holds CouponBlockRepository.
     */
    public final a_2<CouponEventRepository> couponRepositoryProvider;
    public final a_2<CouponSumRepository> couponStoreProvider;
    public final a_2<CouponEventBlockRepository> couponBetProvider;
    public final a_2<CouponBlockRepository> couponLimitProvider;
    public final a_2<CouponSettings> couponSettingsProvider;

    public UpdateCouponTypeUseCaseFactory(a_2<CouponEventRepository> provider, a_2<CouponSumRepository> provider2, a_2<CouponEventBlockRepository> provider3, a_2<CouponBlockRepository> provider4, a_2<CouponSettings> provider5) {
        this.couponRepositoryProvider = provider;
        this.couponStoreProvider = provider2;
        this.couponBetProvider = provider3;
        this.couponLimitProvider = provider4;
        this.couponSettingsProvider = provider5;
    }

    public static UpdateCouponTypeUseCaseFactory create(a_2<CouponEventRepository> provider, a_2<CouponSumRepository> provider2, a_2<CouponEventBlockRepository> provider3, a_2<CouponBlockRepository> provider4, a_2<CouponSettings> provider5) {
        return new UpdateCouponTypeUseCaseFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static UpdateCouponTypeUseCase newInstance(CouponEventRepository couponEventRepository, CouponSumRepository couponSumRepository, CouponEventBlockRepository couponEventBlockRepository, CouponBlockRepository couponBlockRepository, CouponSettings couponSettings) {
        return new UpdateCouponTypeUseCase(couponEventRepository, couponSumRepository, couponEventBlockRepository, couponBlockRepository, couponSettings);
    }

    @Override
    public UpdateCouponTypeUseCase get() {
        // Arguments are evaluated left to right. If an earlier provider throws, the later ones are
        // never asked and no use case is built.
        return newInstance(this.couponRepositoryProvider.get(), this.couponStoreProvider.get(), this.couponBetProvider.get(), this.couponLimitProvider.get(), this.couponSettingsProvider.get());
    }
}
