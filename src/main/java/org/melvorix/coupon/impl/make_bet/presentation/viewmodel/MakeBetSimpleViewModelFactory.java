/*
 * Builds MakeBetSimpleViewModel instances from injected dependencies. The factory stores 80
 * javax.inject.Provider objects, one per dependency, and resolves none of them until a view model
 * is requested. getViewModel calls get() on each provider in a fixed order and puts the caller's
 * SavedStateHandle in as the 62nd value. It hands all 81 values to the static createViewModel,
 * which passes them by position to the MakeBetSimpleViewModel constructor. newFactory is a static
 * route to the constructor with the same parameter order. The field order, the constructor's
 * parameters and the argument lists of the three methods must stay aligned, because every hand-off
 * is by position.
 */
package org.melvorix.coupon.impl.make_bet.presentation.viewmodel;

import resources.ResourceManager;

import balance.EventFormatter;
import balancescenarios.GetScreenBalanceByTypeScenario;

import balanceusecases.AddScreenBalanceUseCase;
import coef.BetInteractor;
import bet.BetOptionsUseCase;
import bet.EventStateUseCase;
import bet.GameStateUseCase;
import com.melvorix.onexuser.data.repositories.UserSettingsRepository;

import com.melvorix.onexuser.domain.user.UserInteractor;

import currency.CurrencyFormatter;
import currency.CurrencyProvider;

import app.settings2.DebugSettings;

import errors.ErrorHandlerProvider;

import flags.FlagsRepository;

import live.LiveService;

import network.NetworkProvider;

import org.melvorix.coupon.impl.coupon.domain.usecases.BetSettingsUseCase;
import org.melvorix.betting.core.make_bet.domain.usecases.MakeSimpleBetUseCase;
import org.melvorix.betting.core.make_bet.domain.usecases.CancelAutoBetUseCase;
import betting.coupon.usecases.ClearBetsUseCase;
import org.melvorix.betting.core.make_bet.domain.usecases.BetSubmitUseCase;
import org.melvorix.betting.core.make_bet.domain.usecases.DeleteOrderUseCase2;
import org.melvorix.coupon.impl.coupon.domain.usecases.CouponEventsUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.CouponStateUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.CalculatePossiblePayoutWitchCouponTypeUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.ClearEventsAndUpdateCouponUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.BetTypeUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.CouponLoaderUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.CoefUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.GetBetParamsUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.GetBlockMaxBetUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.GetLimitsScenario;
import org.melvorix.coupon.impl.coupon.domain.usecases.CouponRepository;
import org.melvorix.coupon.impl.coupon.domain.usecases.CouponSettingsUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.MaxBetUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.CouponModeUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.EventUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.SetBlocksBetsForMultiSingleUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.BetResultUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.BetCountUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.SetInputBetUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.GetMakeBetErrorsUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.HasMultiBetGroupsUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.HasBlockedBlocksUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.CouponLimitsUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.GetCouponSumUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.CouponEventsFlowUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.StakeUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.StakeLimitUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.GetCouponCoefUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.SystemBetUseCase;
import org.melvorix.coupon.impl.make_bet.domain.scenario.CreateBetDataModelScenario;
import org.melvorix.coupon.impl.make_bet.domain.scenario.CreateMultiSingleBetDataModelScenario;
import org.melvorix.coupon.impl.make_bet.domain.scenario.GetTaxModelScenario;
import org.melvorix.coupon.impl.make_bet.domain.scenario.MakeMultiSingleBetScenario;
import org.melvorix.coupon.impl.make_bet.domain.scenario.SetSubscriptionOnBetResultScenario;
import org.melvorix.coupon.impl.make_bet.domain.scenario.TaxModelScenario;
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase;
import org.melvorix.ui_common.utils.ErrorHandler;
import org.melvorix.ui_common.utils.internet.ConnectionObserver;

import makebet.EventsRepository;
import makebet.MakeBetStateProvider;
import makebet.NavigationRouter;

import resources.ResourceRepository;

import router.Router;

import user.UserManager;

import javax.inject.Provider;

/**
 * Holds providers rather than resolved instances, so every getViewModel call draws values from
 * them again. Whether those values are new objects or shared ones is decided by how each Provider
 * is bound, not by this class. All fields are final and set once, so one factory can build any
 * number of view models. In the comments below, an argument position counts createViewModel's
 * parameters from one.
 */
public final class MakeBetSimpleViewModelFactory {
    /**
     * Its get() result is unboxed into the primitive boolean that createViewModel takes first. If
     * this provider returns null, getViewModel throws a NullPointerException and no view model is
     * built.
     */
    public final Provider<Boolean> isFlagEnabled;
    /**
     * Its value is the 2nd argument. It and every provider up to couponEventsFlowUseCase keep the
     * same number as field and as argument.
     */
    public final Provider<GetScreenBalanceByTypeScenario> settingsProvider;
    public final Provider<coroutines.CoroutineDispatchers> balanceProvider;
    public final Provider<UserManager> userProvider;
    /**
     * A Router, 5th argument. It is a different type from the NavigationRouter at position 10, so
     * the two cannot stand in for each other when the list is edited.
     */
    public final Provider<Router> couponProvider;
    /**
     * A ResourceManager, 6th argument. The ResourceRepository three places later at position 9 is
     * a separate type with a similar name.
     */
    public final Provider<ResourceManager> eventsProvider;
    /**
     * GetLimitsScenario, 7th argument. It is one of several limit-related types in the list, along
     * with CouponLimitsUseCase (29), StakeLimitUseCase (46) and BetLimitsUseCase (75). Each has
     * its own slot and must not be swapped with the others.
     */
    public final Provider<GetLimitsScenario> limitsScenario;
    /**
     * Written with its full package name here and in every signature below. Any edit to this slot
     * has to keep the same qualified type in the field, both static methods and the constructor.
     */
    public final Provider<org.melvorix.betting.core.make_bet.domain.usecases.BetUseCase> betUseCaseProvider;
    public final Provider<ResourceRepository> resourceProvider;
    /**
     * A NavigationRouter, 10th argument, placed apart from the Router at position 5.
     */
    public final Provider<NavigationRouter> routerProvider;
    /**
     * HasMultiBetGroupsUseCase is the 11th argument and HasBlockedBlocksUseCase on the next line
     * is the 12th. The two Has… types sit side by side, so a swap here changes which object fills
     * each constructor slot.
     */
    public final Provider<HasMultiBetGroupsUseCase> blockMaxBetProvider;
    public final Provider<HasBlockedBlocksUseCase> couponTypeProvider;
    public final Provider<MakeSimpleBetUseCase> simpleBetUseCase;
    /**
     * Positions 14 to 16 hold three related scenarios in this order: CreateBetDataModelScenario,
     * MakeMultiSingleBetScenario, then CreateMultiSingleBetDataModelScenario.
     */
    public final Provider<CreateBetDataModelScenario> createBetDataScenario;
    public final Provider<MakeMultiSingleBetScenario> makeMultiSingleBetScenario;
    public final Provider<CreateMultiSingleBetDataModelScenario> createMultiSingleDataScenario;
    public final Provider<SetSubscriptionOnBetResultScenario> subscriptionScenario;
    public final Provider<GetMakeBetErrorsUseCase> betStateProvider;
    public final Provider<GetBetParamsUseCase> paramsProvider;
    /**
     * An ErrorHandler, 20th argument. It is a different type from the ErrorHandlerProvider at
     * position 64, far down the list. Check both slots when reordering around either one.
     */
    public final Provider<ErrorHandler> configProvider;
    /**
     * BetInteractorUseCase, 21st argument. It is distinct from the BetInteractor supplied at
     * position 73.
     */
    public final Provider<org.melvorix.betting.core.make_bet.domain.usecases.BetInteractorUseCase> betUseCaseProvider2;
    public final Provider<GetRemoteConfigUseCase> remoteConfigProvider;
    public final Provider<CouponStateUseCase> couponStateProvider;
    /**
     * Holds a GetCouponCoefUseCase as the 24th argument. It has no link to the Router in
     * couponProvider at position 5.
     */
    public final Provider<GetCouponCoefUseCase> couponProvider2;
    public final Provider<ConnectionObserver> internetProvider;
    public final Provider<CalculatePossiblePayoutWitchCouponTypeUseCase> payoutUseCase;
    public final Provider<CouponEventsUseCase> couponEventsUseCase;
    /**
     * GetTaxModelScenario, 28th argument. The other tax types sit elsewhere: TaxRateUseCase (50),
     * TaxCalculationUseCase (51), TaxModelScenario (52) and TaxCheckUseCase (71).
     * GetTaxModelScenario and TaxModelScenario are separate types with separate slots.
     */
    public final Provider<GetTaxModelScenario> taxScenario;
    public final Provider<CouponLimitsUseCase> couponLimitsUseCase;
    /**
     * A CancelAutoBetUseCase as the 30th argument, followed by a ClearBetsUseCase as the 31st.
     */
    public final Provider<CancelAutoBetUseCase> sumUseCase;
    public final Provider<ClearBetsUseCase> oddsUseCase;
    /**
     * This analytics.AnalyticsTracker and the org.melvorix.analytics.domain.AnalyticsTracker in
     * analyticsTrackerProvider share a simple name. Both are therefore written with their
     * packages, since only one of them could be imported. This one is the 32nd argument and the
     * other is the 76th.
     */
    public final Provider<analytics.AnalyticsTracker> analyticsProvider;
    public final Provider<CoefUseCase> coefUseCase;
    public final Provider<BetTypeUseCase> betTypeUseCase;
    public final Provider<MaxBetUseCase> maxBetUseCase;
    public final Provider<SystemBetUseCase> systemBetUseCase;
    public final Provider<CouponModeUseCase> couponModeUseCase;
    /**
     * GetBlockMaxBetUseCase, 38th argument. It is distinct from MaxBetUseCase at position 35.
     */
    public final Provider<GetBlockMaxBetUseCase> blockMaxBetUseCase;
    public final Provider<SetBlocksBetsForMultiSingleUseCase> blocksBetsUseCase;
    public final Provider<SetInputBetUseCase> multiSingleUseCase;
    /**
     * A UserInteractor as the 41st argument, then UserSettingsRepository as the 42nd. Both differ
     * from the UserManager at position 4.
     */
    public final Provider<UserInteractor> userManagerProvider;
    public final Provider<UserSettingsRepository> userSettingsProvider;
    public final Provider<CouponRepository> couponRepositoryProvider;
    public final Provider<MakeBetStateProvider> makeBetStateProvider;
    /**
     * StakeUseCase at 45 and StakeLimitUseCase at 46 are adjacent, separate types.
     */
    public final Provider<StakeUseCase> stakeUseCase;
    public final Provider<StakeLimitUseCase> stakeLimitUseCase;
    public final Provider<EventUseCase> eventUseCase;
    public final Provider<BetSubmitUseCase> betSubmitUseCase;
    public final Provider<org.melvorix.betting.core.make_bet.domain.usecases.BetValidationUseCase> betValidationUseCase;
    public final Provider<org.melvorix.betting.core.tax.domain.usecase.TaxRateUseCase> taxRateUseCase;
    public final Provider<org.melvorix.betting.core.tax.domain.usecase.TaxCalculationUseCase> taxCalculationUseCase;
    public final Provider<TaxModelScenario> taxScenarioProvider;
    public final Provider<DeleteOrderUseCase2> couponSaveUseCase;
    /**
     * CurrencyProvider is the 54th argument and CurrencyFormatter the 55th.
     */
    public final Provider<CurrencyProvider> currencyProvider;
    public final Provider<CurrencyFormatter> currencyFormatProvider;
    public final Provider<BetCountUseCase> betCountUseCase;
    public final Provider<BetResultUseCase> betResultUseCase;
    public final Provider<GetCouponSumUseCase> betInfoUseCase;
    public final Provider<BetOptionsUseCase> betOptionsUseCase;
    /**
     * EventsRepository, 60th argument. Event-related values are spread across the list:
     * CouponEventsUseCase (27), EventUseCase (47), CouponEventsFlowUseCase (61), EventStateUseCase
     * (67) and EventFormatter (77).
     */
    public final Provider<EventsRepository> eventsRepositoryProvider;
    /**
     * Last provider before the caller-supplied slot. Its value is the 61st argument and the
     * SavedStateHandle takes the 62nd.
     */
    public final Provider<CouponEventsFlowUseCase> couponEventsFlowUseCase;
    /**
     * First provider after the SavedStateHandle slot, so from here to the end each field's
     * argument position is its field number plus one. couponSettingsUseCase is the 62nd field but
     * the 63rd argument.
     */
    public final Provider<CouponSettingsUseCase> couponSettingsUseCase;
    public final Provider<ErrorHandlerProvider> errorHandlerProvider;
    public final Provider<ClearEventsAndUpdateCouponUseCase> clearEventsUseCase;
    /**
     * GameStateUseCase at 66 and EventStateUseCase at 67 are separate types in adjacent slots.
     */
    public final Provider<GameStateUseCase> gameStateUseCase;
    public final Provider<EventStateUseCase> eventStateUseCase;
    public final Provider<NetworkProvider> networkProvider;
    public final Provider<LiveService> logProvider;
    public final Provider<DebugSettings> dispatcherProvider;
    public final Provider<org.melvorix.betting.core.tax.domain.usecase.TaxCheckUseCase> taxCheckUseCase;
    public final Provider<AddScreenBalanceUseCase> betParamsUseCase;
    /**
     * BetInteractor, 73rd argument, followed by BetRulesUseCase (74) and BetLimitsUseCase (75),
     * both package-qualified.
     */
    public final Provider<BetInteractor> betInteractorProvider;
    public final Provider<org.melvorix.betting.core.make_bet.domain.usecases.BetRulesUseCase> betRulesUseCase;
    public final Provider<org.melvorix.betting.core.make_bet.domain.usecases.BetLimitsUseCase> betLimitsUseCase;
    public final Provider<org.melvorix.analytics.domain.AnalyticsTracker> analyticsTrackerProvider;
    public final Provider<EventFormatter> eventFormatterProvider;
    public final Provider<BetSettingsUseCase> betSettingsUseCase;
    public final Provider<org.melvorix.coupon.impl.coupon.domain.usecases.CouponBetUseCase> couponBetUseCase;
    /**
     * A FlagsRepository as the 80th argument. It is separate from the Provider<Boolean> whose
     * value is the 1st argument.
     */
    public final Provider<FlagsRepository> resultsProvider;
    /**
     * Last of the 80 providers. Its value is the 81st and final argument of createViewModel.
     */
    public final Provider<CouponLoaderUseCase> couponLoaderUseCase;

    /**
     * Stores each provider without calling get(), so building the factory resolves no dependency.
     * A null provider is not checked here and only surfaces as a NullPointerException when
     * getViewModel calls get() on it. The list has no SavedStateHandle, because getViewModel
     * receives that value on each call.
     */
    public MakeBetSimpleViewModelFactory(Provider<Boolean> isFlagEnabled, Provider<GetScreenBalanceByTypeScenario> settingsProvider, Provider<coroutines.CoroutineDispatchers> balanceProvider, Provider<UserManager> userProvider, Provider<Router> couponProvider, Provider<ResourceManager> eventsProvider, Provider<GetLimitsScenario> limitsScenario, Provider<org.melvorix.betting.core.make_bet.domain.usecases.BetUseCase> betUseCaseProvider, Provider<ResourceRepository> resourceProvider, Provider<NavigationRouter> routerProvider, Provider<HasMultiBetGroupsUseCase> blockMaxBetProvider, Provider<HasBlockedBlocksUseCase> couponTypeProvider, Provider<MakeSimpleBetUseCase> simpleBetUseCase, Provider<CreateBetDataModelScenario> createBetDataScenario, Provider<MakeMultiSingleBetScenario> makeMultiSingleBetScenario, Provider<CreateMultiSingleBetDataModelScenario> createMultiSingleDataScenario, Provider<SetSubscriptionOnBetResultScenario> subscriptionScenario, Provider<GetMakeBetErrorsUseCase> betStateProvider, Provider<GetBetParamsUseCase> paramsProvider, Provider<ErrorHandler> configProvider, Provider<org.melvorix.betting.core.make_bet.domain.usecases.BetInteractorUseCase> betUseCaseProvider2, Provider<GetRemoteConfigUseCase> remoteConfigProvider, Provider<CouponStateUseCase> couponStateProvider, Provider<GetCouponCoefUseCase> couponProvider2, Provider<ConnectionObserver> internetProvider, Provider<CalculatePossiblePayoutWitchCouponTypeUseCase> payoutUseCase, Provider<CouponEventsUseCase> couponEventsUseCase, Provider<GetTaxModelScenario> taxScenario, Provider<CouponLimitsUseCase> couponLimitsUseCase, Provider<CancelAutoBetUseCase> sumUseCase, Provider<ClearBetsUseCase> oddsUseCase, Provider<analytics.AnalyticsTracker> analyticsProvider, Provider<CoefUseCase> coefUseCase, Provider<BetTypeUseCase> betTypeUseCase, Provider<MaxBetUseCase> maxBetUseCase, Provider<SystemBetUseCase> systemBetUseCase, Provider<CouponModeUseCase> couponModeUseCase, Provider<GetBlockMaxBetUseCase> blockMaxBetUseCase, Provider<SetBlocksBetsForMultiSingleUseCase> blocksBetsUseCase, Provider<SetInputBetUseCase> multiSingleUseCase, Provider<UserInteractor> userManagerProvider, Provider<UserSettingsRepository> userSettingsProvider, Provider<CouponRepository> couponRepositoryProvider, Provider<MakeBetStateProvider> makeBetStateProvider, Provider<StakeUseCase> stakeUseCase, Provider<StakeLimitUseCase> stakeLimitUseCase, Provider<EventUseCase> eventUseCase, Provider<BetSubmitUseCase> betSubmitUseCase, Provider<org.melvorix.betting.core.make_bet.domain.usecases.BetValidationUseCase> betValidationUseCase, Provider<org.melvorix.betting.core.tax.domain.usecase.TaxRateUseCase> taxRateUseCase, Provider<org.melvorix.betting.core.tax.domain.usecase.TaxCalculationUseCase> taxCalculationUseCase, Provider<TaxModelScenario> taxScenarioProvider, Provider<DeleteOrderUseCase2> couponSaveUseCase, Provider<CurrencyProvider> currencyProvider, Provider<CurrencyFormatter> currencyFormatProvider, Provider<BetCountUseCase> betCountUseCase, Provider<BetResultUseCase> betResultUseCase, Provider<GetCouponSumUseCase> betInfoUseCase, Provider<BetOptionsUseCase> betOptionsUseCase, Provider<EventsRepository> eventsRepositoryProvider, Provider<CouponEventsFlowUseCase> couponEventsFlowUseCase, Provider<CouponSettingsUseCase> couponSettingsUseCase, Provider<ErrorHandlerProvider> errorHandlerProvider, Provider<ClearEventsAndUpdateCouponUseCase> clearEventsUseCase, Provider<GameStateUseCase> gameStateUseCase, Provider<EventStateUseCase> eventStateUseCase, Provider<NetworkProvider> networkProvider, Provider<LiveService> logProvider, Provider<DebugSettings> dispatcherProvider, Provider<org.melvorix.betting.core.tax.domain.usecase.TaxCheckUseCase> taxCheckUseCase, Provider<AddScreenBalanceUseCase> betParamsUseCase, Provider<BetInteractor> betInteractorProvider, Provider<org.melvorix.betting.core.make_bet.domain.usecases.BetRulesUseCase> betRulesUseCase, Provider<org.melvorix.betting.core.make_bet.domain.usecases.BetLimitsUseCase> betLimitsUseCase, Provider<org.melvorix.analytics.domain.AnalyticsTracker> analyticsTrackerProvider, Provider<EventFormatter> eventFormatterProvider, Provider<BetSettingsUseCase> betSettingsUseCase, Provider<org.melvorix.coupon.impl.coupon.domain.usecases.CouponBetUseCase> couponBetUseCase, Provider<FlagsRepository> resultsProvider, Provider<CouponLoaderUseCase> couponLoaderUseCase) {
        // Assignments follow the parameter order one to one. Every field is final, so this
        // constructor is the only place any of them is set.
        this.isFlagEnabled = isFlagEnabled;
        this.settingsProvider = settingsProvider;
        this.balanceProvider = balanceProvider;
        this.userProvider = userProvider;
        this.couponProvider = couponProvider;
        this.eventsProvider = eventsProvider;
        this.limitsScenario = limitsScenario;
        this.betUseCaseProvider = betUseCaseProvider;
        this.resourceProvider = resourceProvider;
        this.routerProvider = routerProvider;
        this.blockMaxBetProvider = blockMaxBetProvider;
        this.couponTypeProvider = couponTypeProvider;
        this.simpleBetUseCase = simpleBetUseCase;
        this.createBetDataScenario = createBetDataScenario;
        this.makeMultiSingleBetScenario = makeMultiSingleBetScenario;
        this.createMultiSingleDataScenario = createMultiSingleDataScenario;
        this.subscriptionScenario = subscriptionScenario;
        this.betStateProvider = betStateProvider;
        this.paramsProvider = paramsProvider;
        this.configProvider = configProvider;
        this.betUseCaseProvider2 = betUseCaseProvider2;
        this.remoteConfigProvider = remoteConfigProvider;
        this.couponStateProvider = couponStateProvider;
        this.couponProvider2 = couponProvider2;
        this.internetProvider = internetProvider;
        this.payoutUseCase = payoutUseCase;
        this.couponEventsUseCase = couponEventsUseCase;
        this.taxScenario = taxScenario;
        this.couponLimitsUseCase = couponLimitsUseCase;
        this.sumUseCase = sumUseCase;
        this.oddsUseCase = oddsUseCase;
        this.analyticsProvider = analyticsProvider;
        this.coefUseCase = coefUseCase;
        this.betTypeUseCase = betTypeUseCase;
        this.maxBetUseCase = maxBetUseCase;
        this.systemBetUseCase = systemBetUseCase;
        this.couponModeUseCase = couponModeUseCase;
        this.blockMaxBetUseCase = blockMaxBetUseCase;
        this.blocksBetsUseCase = blocksBetsUseCase;
        this.multiSingleUseCase = multiSingleUseCase;
        this.userManagerProvider = userManagerProvider;
        this.userSettingsProvider = userSettingsProvider;
        this.couponRepositoryProvider = couponRepositoryProvider;
        this.makeBetStateProvider = makeBetStateProvider;
        this.stakeUseCase = stakeUseCase;
        this.stakeLimitUseCase = stakeLimitUseCase;
        this.eventUseCase = eventUseCase;
        this.betSubmitUseCase = betSubmitUseCase;
        this.betValidationUseCase = betValidationUseCase;
        this.taxRateUseCase = taxRateUseCase;
        this.taxCalculationUseCase = taxCalculationUseCase;
        this.taxScenarioProvider = taxScenarioProvider;
        this.couponSaveUseCase = couponSaveUseCase;
        this.currencyProvider = currencyProvider;
        this.currencyFormatProvider = currencyFormatProvider;
        this.betCountUseCase = betCountUseCase;
        this.betResultUseCase = betResultUseCase;
        this.betInfoUseCase = betInfoUseCase;
        this.betOptionsUseCase = betOptionsUseCase;
        this.eventsRepositoryProvider = eventsRepositoryProvider;
        this.couponEventsFlowUseCase = couponEventsFlowUseCase;
        this.couponSettingsUseCase = couponSettingsUseCase;
        this.errorHandlerProvider = errorHandlerProvider;
        this.clearEventsUseCase = clearEventsUseCase;
        this.gameStateUseCase = gameStateUseCase;
        this.eventStateUseCase = eventStateUseCase;
        this.networkProvider = networkProvider;
        this.logProvider = logProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.taxCheckUseCase = taxCheckUseCase;
        this.betParamsUseCase = betParamsUseCase;
        this.betInteractorProvider = betInteractorProvider;
        this.betRulesUseCase = betRulesUseCase;
        this.betLimitsUseCase = betLimitsUseCase;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.eventFormatterProvider = eventFormatterProvider;
        this.betSettingsUseCase = betSettingsUseCase;
        this.couponBetUseCase = couponBetUseCase;
        this.resultsProvider = resultsProvider;
        this.couponLoaderUseCase = couponLoaderUseCase;
    }

    /**
     * Static equivalent of the constructor, taking the same 80 providers in the same order. A
     * change to the constructor's parameter list must be mirrored here and in the call below.
     */
    public static MakeBetSimpleViewModelFactory newFactory(Provider<Boolean> isFlagEnabled, Provider<GetScreenBalanceByTypeScenario> settingsProvider, Provider<coroutines.CoroutineDispatchers> balanceProvider, Provider<UserManager> userProvider, Provider<Router> couponProvider, Provider<ResourceManager> eventsProvider, Provider<GetLimitsScenario> limitsScenario, Provider<org.melvorix.betting.core.make_bet.domain.usecases.BetUseCase> betUseCaseProvider, Provider<ResourceRepository> resourceProvider, Provider<NavigationRouter> routerProvider, Provider<HasMultiBetGroupsUseCase> blockMaxBetProvider, Provider<HasBlockedBlocksUseCase> couponTypeProvider, Provider<MakeSimpleBetUseCase> simpleBetUseCase, Provider<CreateBetDataModelScenario> createBetDataScenario, Provider<MakeMultiSingleBetScenario> makeMultiSingleBetScenario, Provider<CreateMultiSingleBetDataModelScenario> createMultiSingleDataScenario, Provider<SetSubscriptionOnBetResultScenario> subscriptionScenario, Provider<GetMakeBetErrorsUseCase> betStateProvider, Provider<GetBetParamsUseCase> paramsProvider, Provider<ErrorHandler> configProvider, Provider<org.melvorix.betting.core.make_bet.domain.usecases.BetInteractorUseCase> betUseCaseProvider2, Provider<GetRemoteConfigUseCase> remoteConfigProvider, Provider<CouponStateUseCase> couponStateProvider, Provider<GetCouponCoefUseCase> couponProvider2, Provider<ConnectionObserver> internetProvider, Provider<CalculatePossiblePayoutWitchCouponTypeUseCase> payoutUseCase, Provider<CouponEventsUseCase> couponEventsUseCase, Provider<GetTaxModelScenario> taxScenario, Provider<CouponLimitsUseCase> couponLimitsUseCase, Provider<CancelAutoBetUseCase> sumUseCase, Provider<ClearBetsUseCase> oddsUseCase, Provider<analytics.AnalyticsTracker> analyticsProvider, Provider<CoefUseCase> coefUseCase, Provider<BetTypeUseCase> betTypeUseCase, Provider<MaxBetUseCase> maxBetUseCase, Provider<SystemBetUseCase> systemBetUseCase, Provider<CouponModeUseCase> couponModeUseCase, Provider<GetBlockMaxBetUseCase> blockMaxBetUseCase, Provider<SetBlocksBetsForMultiSingleUseCase> blocksBetsUseCase, Provider<SetInputBetUseCase> multiSingleUseCase, Provider<UserInteractor> userManagerProvider, Provider<UserSettingsRepository> userSettingsProvider, Provider<CouponRepository> couponRepositoryProvider, Provider<MakeBetStateProvider> makeBetStateProvider, Provider<StakeUseCase> stakeUseCase, Provider<StakeLimitUseCase> stakeLimitUseCase, Provider<EventUseCase> eventUseCase, Provider<BetSubmitUseCase> betSubmitUseCase, Provider<org.melvorix.betting.core.make_bet.domain.usecases.BetValidationUseCase> betValidationUseCase, Provider<org.melvorix.betting.core.tax.domain.usecase.TaxRateUseCase> taxRateUseCase, Provider<org.melvorix.betting.core.tax.domain.usecase.TaxCalculationUseCase> taxCalculationUseCase, Provider<TaxModelScenario> taxScenarioProvider, Provider<DeleteOrderUseCase2> couponSaveUseCase, Provider<CurrencyProvider> currencyProvider, Provider<CurrencyFormatter> currencyFormatProvider, Provider<BetCountUseCase> betCountUseCase, Provider<BetResultUseCase> betResultUseCase, Provider<GetCouponSumUseCase> betInfoUseCase, Provider<BetOptionsUseCase> betOptionsUseCase, Provider<EventsRepository> eventsRepositoryProvider, Provider<CouponEventsFlowUseCase> couponEventsFlowUseCase, Provider<CouponSettingsUseCase> couponSettingsUseCase, Provider<ErrorHandlerProvider> errorHandlerProvider, Provider<ClearEventsAndUpdateCouponUseCase> clearEventsUseCase, Provider<GameStateUseCase> gameStateUseCase, Provider<EventStateUseCase> eventStateUseCase, Provider<NetworkProvider> networkProvider, Provider<LiveService> logProvider, Provider<DebugSettings> dispatcherProvider, Provider<org.melvorix.betting.core.tax.domain.usecase.TaxCheckUseCase> taxCheckUseCase, Provider<AddScreenBalanceUseCase> betParamsUseCase, Provider<BetInteractor> betInteractorProvider, Provider<org.melvorix.betting.core.make_bet.domain.usecases.BetRulesUseCase> betRulesUseCase, Provider<org.melvorix.betting.core.make_bet.domain.usecases.BetLimitsUseCase> betLimitsUseCase, Provider<org.melvorix.analytics.domain.AnalyticsTracker> analyticsTrackerProvider, Provider<EventFormatter> eventFormatterProvider, Provider<BetSettingsUseCase> betSettingsUseCase, Provider<org.melvorix.coupon.impl.coupon.domain.usecases.CouponBetUseCase> couponBetUseCase, Provider<FlagsRepository> resultsProvider, Provider<CouponLoaderUseCase> couponLoaderUseCase) {
        // Passes every provider through unchanged and in the same position. Nothing is validated
        // or resolved.
        return new MakeBetSimpleViewModelFactory(isFlagEnabled, settingsProvider, balanceProvider, userProvider, couponProvider, eventsProvider, limitsScenario, betUseCaseProvider, resourceProvider, routerProvider, blockMaxBetProvider, couponTypeProvider, simpleBetUseCase, createBetDataScenario, makeMultiSingleBetScenario, createMultiSingleDataScenario, subscriptionScenario, betStateProvider, paramsProvider, configProvider, betUseCaseProvider2, remoteConfigProvider, couponStateProvider, couponProvider2, internetProvider, payoutUseCase, couponEventsUseCase, taxScenario, couponLimitsUseCase, sumUseCase, oddsUseCase, analyticsProvider, coefUseCase, betTypeUseCase, maxBetUseCase, systemBetUseCase, couponModeUseCase, blockMaxBetUseCase, blocksBetsUseCase, multiSingleUseCase, userManagerProvider, userSettingsProvider, couponRepositoryProvider, makeBetStateProvider, stakeUseCase, stakeLimitUseCase, eventUseCase, betSubmitUseCase, betValidationUseCase, taxRateUseCase, taxCalculationUseCase, taxScenarioProvider, couponSaveUseCase, currencyProvider, currencyFormatProvider, betCountUseCase, betResultUseCase, betInfoUseCase, betOptionsUseCase, eventsRepositoryProvider, couponEventsFlowUseCase, couponSettingsUseCase, errorHandlerProvider, clearEventsUseCase, gameStateUseCase, eventStateUseCase, networkProvider, logProvider, dispatcherProvider, taxCheckUseCase, betParamsUseCase, betInteractorProvider, betRulesUseCase, betLimitsUseCase, analyticsTrackerProvider, eventFormatterProvider, betSettingsUseCase, couponBetUseCase, resultsProvider, couponLoaderUseCase);
    }

    /**
     * Builds a view model from already resolved values without touching any provider, so code that
     * already holds the instances can call it directly. The 81 parameters match getViewModel's
     * argument list. The SavedStateHandle, named lifecycleOwner, sits in 62nd place between
     * couponEventsFlowUseCase and couponSettingsUseCase. Each call returns a new
     * MakeBetSimpleViewModel.
     */
    public static MakeBetSimpleViewModel createViewModel(boolean isFlagEnabled, GetScreenBalanceByTypeScenario settingsProvider, coroutines.CoroutineDispatchers balanceProvider, UserManager userProvider, Router couponProvider, ResourceManager eventsProvider, GetLimitsScenario limitsScenario, org.melvorix.betting.core.make_bet.domain.usecases.BetUseCase betUseCaseProvider, ResourceRepository resourceProvider, NavigationRouter routerProvider, HasMultiBetGroupsUseCase blockMaxBetProvider, HasBlockedBlocksUseCase couponTypeProvider, MakeSimpleBetUseCase simpleBetUseCase, CreateBetDataModelScenario createBetDataScenario, MakeMultiSingleBetScenario makeMultiSingleBetScenario, CreateMultiSingleBetDataModelScenario createMultiSingleDataScenario, SetSubscriptionOnBetResultScenario subscriptionScenario, GetMakeBetErrorsUseCase betStateProvider, GetBetParamsUseCase paramsProvider, ErrorHandler configProvider, org.melvorix.betting.core.make_bet.domain.usecases.BetInteractorUseCase betUseCaseProvider2, GetRemoteConfigUseCase remoteConfigProvider, CouponStateUseCase couponStateProvider, GetCouponCoefUseCase couponProvider2, ConnectionObserver internetProvider, CalculatePossiblePayoutWitchCouponTypeUseCase payoutUseCase, CouponEventsUseCase couponEventsUseCase, GetTaxModelScenario taxScenario, CouponLimitsUseCase couponLimitsUseCase, CancelAutoBetUseCase sumUseCase, ClearBetsUseCase oddsUseCase, analytics.AnalyticsTracker analyticsProvider, CoefUseCase coefUseCase, BetTypeUseCase betTypeUseCase, MaxBetUseCase maxBetUseCase, SystemBetUseCase systemBetUseCase, CouponModeUseCase couponModeUseCase, GetBlockMaxBetUseCase blockMaxBetUseCase, SetBlocksBetsForMultiSingleUseCase blocksBetsUseCase, SetInputBetUseCase multiSingleUseCase, UserInteractor userManagerProvider, UserSettingsRepository userSettingsProvider, CouponRepository couponRepositoryProvider, MakeBetStateProvider makeBetStateProvider, StakeUseCase stakeUseCase, StakeLimitUseCase stakeLimitUseCase, EventUseCase eventUseCase, BetSubmitUseCase betSubmitUseCase, org.melvorix.betting.core.make_bet.domain.usecases.BetValidationUseCase betValidationUseCase, org.melvorix.betting.core.tax.domain.usecase.TaxRateUseCase taxRateUseCase, org.melvorix.betting.core.tax.domain.usecase.TaxCalculationUseCase taxCalculationUseCase, TaxModelScenario taxScenarioProvider, DeleteOrderUseCase2 couponSaveUseCase, CurrencyProvider currencyProvider, CurrencyFormatter currencyFormatProvider, BetCountUseCase betCountUseCase, BetResultUseCase betResultUseCase, GetCouponSumUseCase betInfoUseCase, BetOptionsUseCase betOptionsUseCase, EventsRepository eventsRepositoryProvider, CouponEventsFlowUseCase couponEventsFlowUseCase, androidx.lifecycle.SavedStateHandle lifecycleOwner, CouponSettingsUseCase couponSettingsUseCase, ErrorHandlerProvider errorHandlerProvider, ClearEventsAndUpdateCouponUseCase clearEventsUseCase, GameStateUseCase gameStateUseCase, EventStateUseCase eventStateUseCase, NetworkProvider networkProvider, LiveService logProvider, DebugSettings dispatcherProvider, org.melvorix.betting.core.tax.domain.usecase.TaxCheckUseCase taxCheckUseCase, AddScreenBalanceUseCase betParamsUseCase, BetInteractor betInteractorProvider, org.melvorix.betting.core.make_bet.domain.usecases.BetRulesUseCase betRulesUseCase, org.melvorix.betting.core.make_bet.domain.usecases.BetLimitsUseCase betLimitsUseCase, org.melvorix.analytics.domain.AnalyticsTracker analyticsTrackerProvider, EventFormatter eventFormatterProvider, BetSettingsUseCase betSettingsUseCase, org.melvorix.coupon.impl.coupon.domain.usecases.CouponBetUseCase couponBetUseCase, FlagsRepository resultsProvider, CouponLoaderUseCase couponLoaderUseCase) {
        // Forwards each parameter in its declared position to the MakeBetSimpleViewModel
        // constructor. isFlagEnabled is a primitive boolean here, so the Boolean from the provider
        // was already unboxed before it arrived.
        return new MakeBetSimpleViewModel(isFlagEnabled, settingsProvider, balanceProvider, userProvider, couponProvider, eventsProvider, limitsScenario, betUseCaseProvider, resourceProvider, routerProvider, blockMaxBetProvider, couponTypeProvider, simpleBetUseCase, createBetDataScenario, makeMultiSingleBetScenario, createMultiSingleDataScenario, subscriptionScenario, betStateProvider, paramsProvider, configProvider, betUseCaseProvider2, remoteConfigProvider, couponStateProvider, couponProvider2, internetProvider, payoutUseCase, couponEventsUseCase, taxScenario, couponLimitsUseCase, sumUseCase, oddsUseCase, analyticsProvider, coefUseCase, betTypeUseCase, maxBetUseCase, systemBetUseCase, couponModeUseCase, blockMaxBetUseCase, blocksBetsUseCase, multiSingleUseCase, userManagerProvider, userSettingsProvider, couponRepositoryProvider, makeBetStateProvider, stakeUseCase, stakeLimitUseCase, eventUseCase, betSubmitUseCase, betValidationUseCase, taxRateUseCase, taxCalculationUseCase, taxScenarioProvider, couponSaveUseCase, currencyProvider, currencyFormatProvider, betCountUseCase, betResultUseCase, betInfoUseCase, betOptionsUseCase, eventsRepositoryProvider, couponEventsFlowUseCase, lifecycleOwner, couponSettingsUseCase, errorHandlerProvider, clearEventsUseCase, gameStateUseCase, eventStateUseCase, networkProvider, logProvider, dispatcherProvider, taxCheckUseCase, betParamsUseCase, betInteractorProvider, betRulesUseCase, betLimitsUseCase, analyticsTrackerProvider, eventFormatterProvider, betSettingsUseCase, couponBetUseCase, resultsProvider, couponLoaderUseCase);
    }

    /**
     * Each call resolves all 80 providers again and builds a separate view model around the given
     * handle. Two calls therefore return distinct view models, which still share dependency
     * objects wherever a provider returns the same instance each time. The handle is passed on as
     * given and is not stored in the factory.
     */
    public MakeBetSimpleViewModel getViewModel(androidx.lifecycle.SavedStateHandle lifecycleOwner) {
        // Java evaluates these arguments left to right. If any get() throws, the exception
        // propagates, the providers after it are not called and no view model is returned. As a
        // worked example, couponEventsFlowUseCase.get() lands 61st, lifecycleOwner 62nd,
        // couponSettingsUseCase.get() 63rd and couponLoaderUseCase.get() 81st. Inserting a
        // provider anywhere shifts every later position by one, so createViewModel and the
        // constructor it calls need the same new slot.
        return createViewModel(isFlagEnabled.get(), settingsProvider.get(), balanceProvider.get(), userProvider.get(), couponProvider.get(), eventsProvider.get(), limitsScenario.get(), betUseCaseProvider.get(), resourceProvider.get(), routerProvider.get(), blockMaxBetProvider.get(), couponTypeProvider.get(), simpleBetUseCase.get(), createBetDataScenario.get(), makeMultiSingleBetScenario.get(), createMultiSingleDataScenario.get(), subscriptionScenario.get(), betStateProvider.get(), paramsProvider.get(), configProvider.get(), betUseCaseProvider2.get(), remoteConfigProvider.get(), couponStateProvider.get(), couponProvider2.get(), internetProvider.get(), payoutUseCase.get(), couponEventsUseCase.get(), taxScenario.get(), couponLimitsUseCase.get(), sumUseCase.get(), oddsUseCase.get(), analyticsProvider.get(), coefUseCase.get(), betTypeUseCase.get(), maxBetUseCase.get(), systemBetUseCase.get(), couponModeUseCase.get(), blockMaxBetUseCase.get(), blocksBetsUseCase.get(), multiSingleUseCase.get(), userManagerProvider.get(), userSettingsProvider.get(), couponRepositoryProvider.get(), makeBetStateProvider.get(), stakeUseCase.get(), stakeLimitUseCase.get(), eventUseCase.get(), betSubmitUseCase.get(), betValidationUseCase.get(), taxRateUseCase.get(), taxCalculationUseCase.get(), taxScenarioProvider.get(), couponSaveUseCase.get(), currencyProvider.get(), currencyFormatProvider.get(), betCountUseCase.get(), betResultUseCase.get(), betInfoUseCase.get(), betOptionsUseCase.get(), eventsRepositoryProvider.get(), couponEventsFlowUseCase.get(), lifecycleOwner, couponSettingsUseCase.get(), errorHandlerProvider.get(), clearEventsUseCase.get(), gameStateUseCase.get(), eventStateUseCase.get(), networkProvider.get(), logProvider.get(), dispatcherProvider.get(), taxCheckUseCase.get(), betParamsUseCase.get(), betInteractorProvider.get(), betRulesUseCase.get(), betLimitsUseCase.get(), analyticsTrackerProvider.get(), eventFormatterProvider.get(), betSettingsUseCase.get(), couponBetUseCase.get(), resultsProvider.get(), couponLoaderUseCase.get());
    }
}
