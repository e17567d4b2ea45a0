/*
 * Assembles IsCouponReadyForBetScenario from a CouponStore, a CouponLimit, a GetBlockMaxBetUseCase
 * and CouponFlowSettings. Each sits behind its own provider, and the constructor, create and
 * newInstance take them in that same order. get resolves all four and hands them to newInstance.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import coupon.CouponLimit;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class IsCouponReadyForBetScenarioFactory implements Factory<IsCouponReadyForBetScenario> {
    public final Provider<CouponStore> firstProvider;
    public final Provider<CouponLimit> couponLimitProvider;
    /**
     * Provides a use case, not a repository or store, so the scenario depends on another use case
     * alongside its data sources.
     */
    public final Provider<GetBlockMaxBetUseCase> maxBetProvider;
    /**
     * Holds the CouponFlowSettings provider, fourth in every parameter list here.
     */
    public final Provider<CouponFlowSettings> thirdProvider;

    public IsCouponReadyForBetScenarioFactory(Provider<CouponStore> provider, Provider<CouponLimit> provider2, Provider<GetBlockMaxBetUseCase> provider3, Provider<CouponFlowSettings> provider4) {
        this.firstProvider = provider;
        this.couponLimitProvider = provider2;
        this.maxBetProvider = provider3;
        this.thirdProvider = provider4;
    }

    public static IsCouponReadyForBetScenarioFactory create(Provider<CouponStore> provider, Provider<CouponLimit> provider2, Provider<GetBlockMaxBetUseCase> provider3, Provider<CouponFlowSettings> provider4) {
        return new IsCouponReadyForBetScenarioFactory(provider, provider2, provider3, provider4);
    }

    public static IsCouponReadyForBetScenario newInstance(CouponStore couponStore, CouponLimit couponLimit, GetBlockMaxBetUseCase getBlockMaxBetUseCase, CouponFlowSettings couponFlowSettings) {
        return new IsCouponReadyForBetScenario(couponStore, couponLimit, getBlockMaxBetUseCase, couponFlowSettings);
    }

    @Override
    public IsCouponReadyForBetScenario get() {
        // All four providers are resolved on every call, left to right, so each new scenario gets
        // its dependencies as the providers return them at that moment.
        return newInstance(this.firstProvider.get(), this.couponLimitProvider.get(), this.maxBetProvider.get(), this.thirdProvider.get());
    }
}
