package org.melvorix.coupon.impl.coupon.domain.usecases;

import config.Settings;
import coupon.CouponLimit;
import dagger.internal.Factory;
import limits.Limits;
import zc.a_2;

/**
 * Builds GetLimitsScenario from five inputs. The newInstance order must stay CouponStore, Limits,
 * Settings, CouponLimit, LimitsStore to match its constructor.
 */
public final class GetLimitsScenarioFactory implements Factory<GetLimitsScenario> {
    public final a_2<CouponStore> firstProvider;
    public final a_2<Limits> limitsProvider;
    public final a_2<Settings> settingsProvider;
    public final a_2<CouponLimit> couponLimitProvider;
    /**
     * thirdProvider holds LimitsStore and is the fifth argument; its name does not reflect its
     * position.
     */
    public final a_2<LimitsStore> thirdProvider;

    public GetLimitsScenarioFactory(a_2<CouponStore> provider, a_2<Limits> provider2, a_2<Settings> provider3, a_2<CouponLimit> provider4, a_2<LimitsStore> provider5) {
        this.firstProvider = provider;
        this.limitsProvider = provider2;
        this.settingsProvider = provider3;
        this.couponLimitProvider = provider4;
        this.thirdProvider = provider5;
    }

    public static GetLimitsScenarioFactory create(a_2<CouponStore> provider, a_2<Limits> provider2, a_2<Settings> provider3, a_2<CouponLimit> provider4, a_2<LimitsStore> provider5) {
        return new GetLimitsScenarioFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static GetLimitsScenario newInstance(CouponStore couponStore, Limits limits, Settings settings, CouponLimit couponLimit, LimitsStore limitsStore) {
        return new GetLimitsScenario(couponStore, limits, settings, couponLimit, limitsStore);
    }

    @Override
    public GetLimitsScenario get() {
        // Every get() reads all five providers again and builds a new scenario.
        return newInstance(this.firstProvider.get(), this.limitsProvider.get(), this.settingsProvider.get(), this.couponLimitProvider.get(), this.thirdProvider.get());
    }
}
