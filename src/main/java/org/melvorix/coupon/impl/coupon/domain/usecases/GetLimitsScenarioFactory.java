/*
 * Assembles GetLimitsScenario from five dependencies: a CouponStore, Limits, Settings, a
 * CouponLimit and a LimitsStore, each kept behind its own provider until get asks for it. The
 * constructor, create and newInstance all take these in the same order, and get resolves the five
 * providers and passes the results straight to the scenario constructor.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import config.Settings;
import coupon.CouponLimit;
import dagger.internal.Factory;
import limits.Limits;
import javax.inject.Provider;

public final class GetLimitsScenarioFactory implements Factory<GetLimitsScenario> {
    /**
     * Holds the CouponStore provider, first in every parameter list here.
     */
    public final Provider<CouponStore> firstProvider;
    public final Provider<Limits> limitsProvider;
    public final Provider<Settings> settingsProvider;
    public final Provider<CouponLimit> couponLimitProvider;
    /**
     * Holds the LimitsStore provider, last in every parameter list here.
     */
    public final Provider<LimitsStore> thirdProvider;

    public GetLimitsScenarioFactory(Provider<CouponStore> provider, Provider<Limits> provider2, Provider<Settings> provider3, Provider<CouponLimit> provider4, Provider<LimitsStore> provider5) {
        this.firstProvider = provider;
        this.limitsProvider = provider2;
        this.settingsProvider = provider3;
        this.couponLimitProvider = provider4;
        this.thirdProvider = provider5;
    }

    public static GetLimitsScenarioFactory create(Provider<CouponStore> provider, Provider<Limits> provider2, Provider<Settings> provider3, Provider<CouponLimit> provider4, Provider<LimitsStore> provider5) {
        return new GetLimitsScenarioFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static GetLimitsScenario newInstance(CouponStore couponStore, Limits limits, Settings settings, CouponLimit couponLimit, LimitsStore limitsStore) {
        return new GetLimitsScenario(couponStore, limits, settings, couponLimit, limitsStore);
    }

    @Override
    public GetLimitsScenario get() {
        // Each of the five providers is resolved once per call, in the order newInstance expects,
        // and a new scenario is built every time.
        return newInstance(this.firstProvider.get(), this.limitsProvider.get(), this.settingsProvider.get(), this.couponLimitProvider.get(), this.thirdProvider.get());
    }
}
