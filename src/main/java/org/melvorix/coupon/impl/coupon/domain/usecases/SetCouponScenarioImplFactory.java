package org.melvorix.coupon.impl.coupon.domain.usecases;

import coupon.SeventhUseCase;
import dagger.internal.Factory;
import zc.a_2;

/**
 * Builds SetCouponScenarioImpl from thirteen use cases, all passed positionally. The order in the
 * constructor, create, newInstance and get() must stay identical.
 */
public final class SetCouponScenarioImplFactory implements Factory<SetCouponScenarioImpl> {
    public final a_2<CreateBetEventEntitiesUseCase> createBetEventEntitiesProvider;
    public final a_2<UpdateCouponTypeUseCase> updateCouponTypeProvider;
    public final a_2<FirstUseCase> firstProvider;
    public final a_2<SecondUseCase> secondProvider;
    public final a_2<ThirdUseCase> thirdProvider;
    public final a_2<FourthUseCase> fourthProvider;
    public final a_2<FifthUseCase> fifthProvider;
    public final a_2<UpdateCouponTypeAfterLoadUseCase> updateCouponTypeAfterLoadProvider;
    public final a_2<SixthUseCase> sixthProvider;
    /**
     * SeventhUseCase is imported from the coupon package; the other numbered use cases resolve in
     * this package.
     */
    public final a_2<SeventhUseCase> seventhProvider;
    public final a_2<DeleteAllBetEventsUseCase> deleteAllBetEventsProvider;
    public final a_2<EighthUseCase> eighthProvider;
    public final a_2<NinthUseCase> ninthProvider;

    /**
     * The constructor only stores providers. No dependency is obtained until get() runs, so
     * building this factory touches none of the thirteen inputs.
     */
    public SetCouponScenarioImplFactory(a_2<CreateBetEventEntitiesUseCase> provider, a_2<UpdateCouponTypeUseCase> provider2, a_2<FirstUseCase> provider3, a_2<SecondUseCase> provider4, a_2<ThirdUseCase> provider5, a_2<FourthUseCase> provider6, a_2<FifthUseCase> provider7, a_2<UpdateCouponTypeAfterLoadUseCase> provider8, a_2<SixthUseCase> provider9, a_2<SeventhUseCase> provider10, a_2<DeleteAllBetEventsUseCase> provider11, a_2<EighthUseCase> provider12, a_2<NinthUseCase> provider13) {
        this.createBetEventEntitiesProvider = provider;
        this.updateCouponTypeProvider = provider2;
        this.firstProvider = provider3;
        this.secondProvider = provider4;
        this.thirdProvider = provider5;
        this.fourthProvider = provider6;
        this.fifthProvider = provider7;
        this.updateCouponTypeAfterLoadProvider = provider8;
        this.sixthProvider = provider9;
        this.seventhProvider = provider10;
        this.deleteAllBetEventsProvider = provider11;
        this.eighthProvider = provider12;
        this.ninthProvider = provider13;
    }

    public static SetCouponScenarioImplFactory create(a_2<CreateBetEventEntitiesUseCase> provider, a_2<UpdateCouponTypeUseCase> provider2, a_2<FirstUseCase> provider3, a_2<SecondUseCase> provider4, a_2<ThirdUseCase> provider5, a_2<FourthUseCase> provider6, a_2<FifthUseCase> provider7, a_2<UpdateCouponTypeAfterLoadUseCase> provider8, a_2<SixthUseCase> provider9, a_2<SeventhUseCase> provider10, a_2<DeleteAllBetEventsUseCase> provider11, a_2<EighthUseCase> provider12, a_2<NinthUseCase> provider13) {
        return new SetCouponScenarioImplFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13);
    }

    /**
     * Because this is static, the scenario can be built from ready objects without any providers.
     */
    public static SetCouponScenarioImpl newInstance(CreateBetEventEntitiesUseCase createBetEventEntitiesUseCase, UpdateCouponTypeUseCase updateCouponTypeUseCase, FirstUseCase firstUseCase, SecondUseCase secondUseCase, ThirdUseCase thirdUseCase, FourthUseCase fourthUseCase, FifthUseCase fifthUseCase, UpdateCouponTypeAfterLoadUseCase updateCouponTypeAfterLoadUseCase, SixthUseCase sixthUseCase, SeventhUseCase seventhUseCase, DeleteAllBetEventsUseCase deleteAllBetEventsUseCase, EighthUseCase eighthUseCase, NinthUseCase ninthUseCase) {
        return new SetCouponScenarioImpl(createBetEventEntitiesUseCase, updateCouponTypeUseCase, firstUseCase, secondUseCase, thirdUseCase, fourthUseCase, fifthUseCase, updateCouponTypeAfterLoadUseCase, sixthUseCase, seventhUseCase, deleteAllBetEventsUseCase, eighthUseCase, ninthUseCase);
    }

    @Override
    public SetCouponScenarioImpl get() {
        // Providers are read left to right. If one throws, the later ones are never called and no
        // scenario exists, so a failing DeleteAllBetEventsUseCase provider masks any problem in
        // the eighth or ninth.
        return newInstance(this.createBetEventEntitiesProvider.get(), this.updateCouponTypeProvider.get(), this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider.get(), this.updateCouponTypeAfterLoadProvider.get(), this.sixthProvider.get(), this.seventhProvider.get(), this.deleteAllBetEventsProvider.get(), this.eighthProvider.get(), this.ninthProvider.get());
    }
}
