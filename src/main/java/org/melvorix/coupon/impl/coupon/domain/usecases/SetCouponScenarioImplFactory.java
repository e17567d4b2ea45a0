/*
 * Assembles SetCouponScenarioImpl from thirteen use cases, each kept behind its own provider. The
 * constructor and create receive the providers in one fixed order, newInstance takes the resolved
 * use cases in that same order, and get resolves all thirteen and builds a new scenario on every
 * call. Among the inputs are use cases for creating bet event entities, updating the coupon type,
 * updating it after load and deleting all bet events, plus nine use cases named First through
 * Ninth.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import coupon.SeventhUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SetCouponScenarioImplFactory implements Factory<SetCouponScenarioImpl> {
    public final Provider<CreateBetEventEntitiesUseCase> createBetEventEntitiesProvider;
    public final Provider<UpdateCouponTypeUseCase> updateCouponTypeProvider;
    /**
     * FirstUseCase through NinthUseCase sit at positions three to seven, nine, ten, twelve and
     * thirteen, interleaved with the named use cases.
     */
    public final Provider<FirstUseCase> firstProvider;
    public final Provider<SecondUseCase> secondProvider;
    public final Provider<ThirdUseCase> thirdProvider;
    public final Provider<FourthUseCase> fourthProvider;
    public final Provider<FifthUseCase> fifthProvider;
    public final Provider<UpdateCouponTypeAfterLoadUseCase> updateCouponTypeAfterLoadProvider;
    public final Provider<SixthUseCase> sixthProvider;
    /**
     * SeventhUseCase is imported from the coupon package; the other twelve types are resolved
     * without an import.
     */
    public final Provider<SeventhUseCase> seventhProvider;
    public final Provider<DeleteAllBetEventsUseCase> deleteAllBetEventsProvider;
    public final Provider<EighthUseCase> eighthProvider;
    public final Provider<NinthUseCase> ninthProvider;

    /**
     * Each provider parameter is stored in the field for its position.
     */
    public SetCouponScenarioImplFactory(Provider<CreateBetEventEntitiesUseCase> provider, Provider<UpdateCouponTypeUseCase> provider2, Provider<FirstUseCase> provider3, Provider<SecondUseCase> provider4, Provider<ThirdUseCase> provider5, Provider<FourthUseCase> provider6, Provider<FifthUseCase> provider7, Provider<UpdateCouponTypeAfterLoadUseCase> provider8, Provider<SixthUseCase> provider9, Provider<SeventhUseCase> provider10, Provider<DeleteAllBetEventsUseCase> provider11, Provider<EighthUseCase> provider12, Provider<NinthUseCase> provider13) {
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

    /**
     * Takes the same thirteen providers in the same order as the constructor and forwards them
     * unchanged.
     */
    public static SetCouponScenarioImplFactory create(Provider<CreateBetEventEntitiesUseCase> provider, Provider<UpdateCouponTypeUseCase> provider2, Provider<FirstUseCase> provider3, Provider<SecondUseCase> provider4, Provider<ThirdUseCase> provider5, Provider<FourthUseCase> provider6, Provider<FifthUseCase> provider7, Provider<UpdateCouponTypeAfterLoadUseCase> provider8, Provider<SixthUseCase> provider9, Provider<SeventhUseCase> provider10, Provider<DeleteAllBetEventsUseCase> provider11, Provider<EighthUseCase> provider12, Provider<NinthUseCase> provider13) {
        return new SetCouponScenarioImplFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13);
    }

    /**
     * The parameter order here is the order in which SetCouponScenarioImpl's constructor receives
     * its use cases.
     */
    public static SetCouponScenarioImpl newInstance(CreateBetEventEntitiesUseCase createBetEventEntitiesUseCase, UpdateCouponTypeUseCase updateCouponTypeUseCase, FirstUseCase firstUseCase, SecondUseCase secondUseCase, ThirdUseCase thirdUseCase, FourthUseCase fourthUseCase, FifthUseCase fifthUseCase, UpdateCouponTypeAfterLoadUseCase updateCouponTypeAfterLoadUseCase, SixthUseCase sixthUseCase, SeventhUseCase seventhUseCase, DeleteAllBetEventsUseCase deleteAllBetEventsUseCase, EighthUseCase eighthUseCase, NinthUseCase ninthUseCase) {
        return new SetCouponScenarioImpl(createBetEventEntitiesUseCase, updateCouponTypeUseCase, firstUseCase, secondUseCase, thirdUseCase, fourthUseCase, fifthUseCase, updateCouponTypeAfterLoadUseCase, sixthUseCase, seventhUseCase, deleteAllBetEventsUseCase, eighthUseCase, ninthUseCase);
    }

    @Override
    public SetCouponScenarioImpl get() {
        // Resolves all thirteen providers left to right on every call, so each new scenario gets
        // freshly obtained dependencies, and a failure in any provider stops construction before
        // the scenario is created.
        return newInstance(this.createBetEventEntitiesProvider.get(), this.updateCouponTypeProvider.get(), this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider.get(), this.updateCouponTypeAfterLoadProvider.get(), this.sixthProvider.get(), this.seventhProvider.get(), this.deleteAllBetEventsProvider.get(), this.eighthProvider.get(), this.ninthProvider.get());
    }
}
