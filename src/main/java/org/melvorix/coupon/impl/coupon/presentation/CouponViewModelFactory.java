/*
 * Supplies CouponViewModel objects through Dagger's Factory interface by keeping one
 * javax.inject.Provider for each of the view model's 99 constructor arguments. The constructor, or
 * the static create method that wraps it, stores the providers in final fields without calling
 * them. get then asks every provider for a value and passes the results to newInstance, which
 * calls the CouponViewModel constructor. The argument order must match in four places: the
 * constructor, create, newInstance and get. Two positions share the ErrorHandler type, so the
 * compiler cannot catch a swap between them.
 */
package org.melvorix.coupon.impl.coupon.presentation;

import balanceusecases.AddScreenBalanceUseCase;

import screenbalance.GetScreenBalanceUseCase;

import betlimits.GetBetLimitsUseCase;

import com.melvorix.onexuser.domain.usecases.GetProfileUseCase;

import com.melvorix.onexuser.domain.user.UserInteractor;

import dagger.internal.Factory;

import quickbet.QuickBetFeature;

import org.melvorix.analytics.domain.scope.DepositAnalytics;

import org.melvorix.coupon.impl.coupon.domain.usecases.AddBlockUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.AllRemainEventsAreBonusesUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.BuildCouponItemsUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.CanDeleteEventFromBlockUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.ClearBlockBetSumsUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.ClearCouponUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.ConfigureLastBalanceWithCurrencyScenario;
import org.melvorix.coupon.impl.coupon.domain.usecases.DeleteAllBetEventsUseCase;
import org.melvorix.ui_common.utils.ErrorHandler;
import org.melvorix.coupon.impl.coupon.domain.usecases.GetActualBalanceIdScenario;
import org.melvorix.coupon.impl.coupon.domain.usecases.GetAdvanceBetUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.GetBetEventCountUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.GetBetEventsUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.GetBetSumUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.GetBetSystemUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.GetBlockBetSumsUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.GetBlockCountUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.GetCoefCheckTypeUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.GetCoefViewTypeUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.GetConfiguredCouponBlockItemsScenario;
import org.melvorix.coupon.impl.coupon.domain.usecases.GetCouponBalanceIdUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.GetCouponBalanceUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.GetCouponBlocksUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.GetCouponCoefUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.GetCouponEventsUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.GetCouponInfoUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.GetCouponTimerUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.GetCouponTypeUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.GetExpressNumberUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.GetLastCouponTypeUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.GetMakeBetErrorsUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.GetMaxBetSumUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.GetMinBetSumUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.GetMoveEventToBlockResultUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.GetPromoCodeUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.GetSelectedBlockUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.GetVidUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.HasBlockedEventsUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.IsBetSystemChangedUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.IsCouponEmptyUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.IsCouponExpiredUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.MoveEventToBlockScenario;
import org.melvorix.coupon.impl.coupon.domain.usecases.ObserveCouponUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.RemoveAllEndEventScenario;
import org.melvorix.coupon.impl.coupon.domain.usecases.RemoveBetEventScenario;
import org.melvorix.coupon.impl.coupon.domain.usecases.RemoveEventFromBlockScenario;
import org.melvorix.coupon.impl.coupon.domain.usecases.ReplaceCouponEventsUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.SetAdvanceBetUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.SetBetSumUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.SetBetSystemUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.SetBlockBetSumUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.SetCoefCheckTypeUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.SetCouponCurrencyUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.SetExpressNumberUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.SetPromoCodeUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.SetUpdatedTimeUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.UpdateBetEventsAfterMoveUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.UpdateCouponFromResultScenario;
import org.melvorix.coupon.impl.coupon.domain.usecases.UpdateCouponTypeUseCase;
import org.melvorix.coupon.impl.coupon.domain.usecases.UpdateGamesForCouponUseCase;

import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase;

import org.melvorix.ui_common.utils.internet.ConnectionObserver;

import order.AddOrderUseCase;
import order.DeleteOrderUseCase;
import order.GetOrderIdUseCase;
import order.GetOrdersUseCase;
import order.ObserveOrdersUseCase;
import order.UpdateOrderUseCase;

import couponsettings.GetCouponSettingsUseCase;
import makebet.MakeBetFeature;
import balancescenarios.GetScreenBalanceByTypeScenario;
import tax.TaxFeature;
import snackbar.SnackbarManager;
import renbeno.RenbeNoScreenFactory;
import betsettings.BetSettingsFeature;
import coupongenerator.CouponGeneratorFeature;
import config.ConfigRepository;
import appsettings.AppSettingsManager;
import couponanalytics.CouponAnalytics;
import balance.BalanceFeature;

import betapi.BetService;
import sportapi.SportService;
import rules.RulesService;
import router.AppScreensProvider;
import router.NavBarRouter;
import router.Router;
import lottie.LottieConfigurator;
import resources.ResourceManager;
import coroutines.CoroutineDispatchers;
import app.settings2.DebugSettings;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so get is the method that produces view models. The only state is
 * the 99 public final provider fields; each is assigned once in the constructor and never
 * reassigned, so one factory instance can serve any number of get calls.
 */
public final class CouponViewModelFactory implements Factory<CouponViewModel> {
    /**
     * Despite the field name, this field holds the GetCouponTypeUseCase provider. get reads it
     * first, and its value becomes the view model's first argument. The separate getVidUseCase
     * field fills position 6 with the GetVidUseCase provider.
     */
    public final Provider<GetCouponTypeUseCase> getVidUseCaseProvider;

    /**
     * Position 2 of 99. get reads it right after the coupon type provider and passes its value as
     * observeCouponUseCase.
     */
    public final Provider<ObserveCouponUseCase> observeCouponUseCase;

    public final Provider<GetBetEventsUseCase> getBetEventsUseCase;

    public final Provider<GetCouponBlocksUseCase> getCouponBlocksUseCase;

    public final Provider<GetCouponInfoUseCase> getCouponInfoUseCase;

    /**
     * Position 6 of 99, holding the GetVidUseCase provider. This is a different type from the
     * provider stored in getVidUseCaseProvider, so the two cannot be mixed up without a compile
     * error.
     */
    public final Provider<GetVidUseCase> getVidUseCase;

    public final Provider<GetOrdersUseCase> getOrdersUseCase;

    public final Provider<GetBetEventCountUseCase> getBetEventCountUseCase;

    public final Provider<GetSelectedBlockUseCase> getSelectedBlockUseCase;

    public final Provider<GetMinBetSumUseCase> getMinBetSumUseCase;

    public final Provider<GetMaxBetSumUseCase> getMaxBetSumUseCase;

    /**
     * Position 12. The matching setter provider follows at position 13, and get asks each of the
     * two providers separately.
     */
    public final Provider<GetBetSumUseCase> getBetSumUseCase;

    public final Provider<SetBetSumUseCase> setBetSumUseCase;

    public final Provider<SetCouponCurrencyUseCase> setCouponCurrencyUseCase;

    /**
     * Position 15. The type comes from the betlimits package rather than the coupon use case
     * package, but get treats it the same way: one get call per view model.
     */
    public final Provider<GetBetLimitsUseCase> getBetLimitsUseCase;

    public final Provider<UpdateOrderUseCase> updateOrderUseCase;

    public final Provider<GetBlockBetSumsUseCase> getBlockBetSumsUseCase;

    /**
     * Position 18, right after the block bet sum getter at position 17. The two are stored and
     * read independently.
     */
    public final Provider<SetBlockBetSumUseCase> setBlockBetSumUseCase;

    public final Provider<GetCouponCoefUseCase> getCouponCoefUseCase;

    public final Provider<BuildCouponItemsUseCase> buildCouponItemsUseCase;

    public final Provider<UpdateCouponTypeUseCase> updateCouponTypeUseCase;

    /**
     * First of the two providers with the ErrorHandler type, at position 22. uiErrorHandler has
     * the same type and fills position 91. Exchanging the two anywhere in the argument lists still
     * compiles and silently hands the view model the other instance in each position.
     */
    public final Provider<ErrorHandler> errorHandler;

    public final Provider<GetCouponBalanceUseCase> getCouponBalanceUseCase;

    public final Provider<SetUpdatedTimeUseCase> setUpdatedTimeUseCase;

    public final Provider<IsCouponExpiredUseCase> isCouponExpiredUseCase;

    public final Provider<GetMakeBetErrorsUseCase> getMakeBetErrorsUseCase;

    public final Provider<IsBetSystemChangedUseCase> isBetSystemChangedUseCase;

    public final Provider<SetBetSystemUseCase> setBetSystemUseCase;

    public final Provider<GetBetSystemUseCase> getBetSystemUseCase;

    /**
     * Position 30. The move scenario follows at position 31, and get resolves both in that order.
     */
    public final Provider<GetMoveEventToBlockResultUseCase> getMoveEventToBlockResultUseCase;

    public final Provider<MoveEventToBlockScenario> moveEventToBlockScenario;

    public final Provider<GetBlockCountUseCase> getBlockCountUseCase;

    public final Provider<CanDeleteEventFromBlockUseCase> canDeleteEventFromBlockUseCase;

    public final Provider<DeleteAllBetEventsUseCase> deleteAllBetEventsUseCase;

    public final Provider<RemoveBetEventScenario> removeBetEventScenario;

    public final Provider<RemoveEventFromBlockScenario> removeEventFromBlockScenario;

    public final Provider<ReplaceCouponEventsUseCase> replaceCouponEventsUseCase;

    public final Provider<UpdateCouponFromResultScenario> updateCouponFromResultScenario;

    public final Provider<GetOrderIdUseCase> getOrderIdUseCase;

    /**
     * Position 40. The value reaches the view model as getActualBalanceIdScenario in newInstance.
     */
    public final Provider<GetActualBalanceIdScenario> getActualBalanceIdScenario;

    public final Provider<ObserveOrdersUseCase> observeOrdersUseCase;

    public final Provider<ConfigureLastBalanceWithCurrencyScenario> configureLastBalanceWithCurrencyScenario;

    public final Provider<GetCouponBalanceIdUseCase> getCouponBalanceIdUseCase;

    public final Provider<GetConfiguredCouponBlockItemsScenario> getConfiguredCouponBlockItemsScenario;

    public final Provider<AddBlockUseCase> addBlockUseCase;

    public final Provider<GetLastCouponTypeUseCase> getLastCouponTypeUseCase;

    public final Provider<UpdateBetEventsAfterMoveUseCase> updateBetEventsAfterMoveUseCase;

    public final Provider<ClearBlockBetSumsUseCase> clearBlockBetSumsUseCase;

    public final Provider<GetCouponSettingsUseCase> getCouponSettingsUseCase;

    public final Provider<DeleteOrderUseCase> deleteOrderUseCase;

    public final Provider<GetAdvanceBetUseCase> getAdvanceBetUseCase;

    public final Provider<SetAdvanceBetUseCase> setAdvanceBetUseCase;

    public final Provider<GetPromoCodeUseCase> getPromoCodeUseCase;

    public final Provider<SetPromoCodeUseCase> setPromoCodeUseCase;

    public final Provider<AllRemainEventsAreBonusesUseCase> allRemainEventsAreBonusesUseCase;

    public final Provider<IsCouponEmptyUseCase> isCouponEmptyUseCase;

    public final Provider<GetCoefViewTypeUseCase> getCoefViewTypeUseCase;

    public final Provider<GetCoefCheckTypeUseCase> getCoefCheckTypeUseCase;

    public final Provider<SetCoefCheckTypeUseCase> setCoefCheckTypeUseCase;

    public final Provider<GetProfileUseCase> getProfileUseCase;

    public final Provider<UpdateGamesForCouponUseCase> updateGamesForCouponUseCase;

    /**
     * Position 62. The feature object comes from this provider on every get call, like any other
     * dependency.
     */
    public final Provider<MakeBetFeature> makeBetFeature;

    public final Provider<GetCouponEventsUseCase> getCouponEventsUseCase;

    public final Provider<RemoveAllEndEventScenario> removeAllEndEventScenario;

    public final Provider<HasBlockedEventsUseCase> hasBlockedEventsUseCase;

    public final Provider<ClearCouponUseCase> clearCouponUseCase;

    public final Provider<GetExpressNumberUseCase> getExpressNumberUseCase;

    public final Provider<SetExpressNumberUseCase> setExpressNumberUseCase;

    public final Provider<AddOrderUseCase> addOrderUseCase;

    public final Provider<GetScreenBalanceUseCase> getScreenBalanceUseCase;

    /**
     * Position 71. It sits between the screen balance use case at position 70 and the screen
     * balance scenario at position 72.
     */
    public final Provider<QuickBetFeature> quickBetFeature;

    public final Provider<GetScreenBalanceByTypeScenario> getScreenBalanceByTypeScenario;

    public final Provider<AddScreenBalanceUseCase> addScreenBalanceUseCase;

    /**
     * Position 74. It is the first of the non-coupon collaborators that fill positions 74 through
     * 99.
     */
    public final Provider<UserInteractor> userInteractor;

    public final Provider<TaxFeature> taxFeature;

    public final Provider<SnackbarManager> snackbarManager;

    public final Provider<RenbeNoScreenFactory> renbeNoScreenFactory;

    public final Provider<BetSettingsFeature> betSettingsFeature;

    public final Provider<CouponGeneratorFeature> couponGeneratorFeature;

    public final Provider<ConfigRepository> configRepository;

    public final Provider<RulesService> rulesService;

    public final Provider<AppSettingsManager> appSettingsManager;

    public final Provider<DepositAnalytics> depositAnalytics;

    /**
     * Position 84. The value is passed through as betService, right after the deposit analytics
     * value at position 83.
     */
    public final Provider<BetService> betService;

    public final Provider<SportService> sportService;

    public final Provider<CouponAnalytics> couponAnalytics;

    public final Provider<BalanceFeature> balanceFeature;

    public final Provider<AppScreensProvider> appScreensProvider;

    public final Provider<LottieConfigurator> lottieConfigurator;

    public final Provider<ResourceManager> resourceManager;

    /**
     * Second provider with the ErrorHandler type, at position 91. The fully qualified name in its
     * declaration resolves to the same type as the imported ErrorHandler used for errorHandler at
     * position 22.
     */
    public final Provider<org.melvorix.ui_common.utils.ErrorHandler> uiErrorHandler;

    /**
     * Position 92. The Router and NavBarRouter values fill positions 92 and 93, in that order.
     */
    public final Provider<Router> router;

    public final Provider<NavBarRouter> navBarRouter;

    /**
     * The only String dependency, at position 94. Its value is passed unchanged as the str
     * parameter of newInstance, so only its position and the String type identify it.
     */
    public final Provider<String> stringValue;

    /**
     * Position 95. It is read after the String value and before the connection observer.
     */
    public final Provider<CoroutineDispatchers> coroutineDispatchers;

    public final Provider<ConnectionObserver> connectionObserver;

    /**
     * Position 97. get resolves it third from last.
     */
    public final Provider<GetCouponTimerUseCase> getCouponTimerUseCase;

    /**
     * Position 98, the second-to-last argument.
     */
    public final Provider<DebugSettings> debugSettings;

    /**
     * Position 99, the last provider. get reads it last, after all others have returned.
     */
    public final Provider<GetRemoteConfigUseCase> getRemoteConfigUseCase;

    /**
     * Stores each provider in the field at the same position and calls none of them, so no
     * dependency is created until get runs. A null provider is accepted here and fails with a
     * NullPointerException only when get calls it.
     */
    public CouponViewModelFactory(Provider<GetCouponTypeUseCase> provider, Provider<ObserveCouponUseCase> provider2,
            Provider<GetBetEventsUseCase> provider3, Provider<GetCouponBlocksUseCase> provider4, Provider<GetCouponInfoUseCase> provider5,
            Provider<GetVidUseCase> provider6, Provider<GetOrdersUseCase> provider7,
            Provider<GetBetEventCountUseCase> provider8, Provider<GetSelectedBlockUseCase> provider9, Provider<GetMinBetSumUseCase> provider10,
            Provider<GetMaxBetSumUseCase> provider11, Provider<GetBetSumUseCase> provider12,
            Provider<SetBetSumUseCase> provider13, Provider<SetCouponCurrencyUseCase> provider14,
            Provider<GetBetLimitsUseCase> provider15, Provider<UpdateOrderUseCase> provider16,
            Provider<GetBlockBetSumsUseCase> provider17, Provider<SetBlockBetSumUseCase> provider18,
            Provider<GetCouponCoefUseCase> provider19, Provider<BuildCouponItemsUseCase> provider20,
            Provider<UpdateCouponTypeUseCase> provider21, Provider<ErrorHandler> provider22,
            Provider<GetCouponBalanceUseCase> provider23, Provider<SetUpdatedTimeUseCase> provider24,
            Provider<IsCouponExpiredUseCase> provider25, Provider<GetMakeBetErrorsUseCase> provider26,
            Provider<IsBetSystemChangedUseCase> provider27, Provider<SetBetSystemUseCase> provider28,
            Provider<GetBetSystemUseCase> provider29, Provider<GetMoveEventToBlockResultUseCase> provider30,
            Provider<MoveEventToBlockScenario> provider31, Provider<GetBlockCountUseCase> provider32,
            Provider<CanDeleteEventFromBlockUseCase> provider33, Provider<DeleteAllBetEventsUseCase> provider34,
            Provider<RemoveBetEventScenario> provider35, Provider<RemoveEventFromBlockScenario> provider36,
            Provider<ReplaceCouponEventsUseCase> provider37, Provider<UpdateCouponFromResultScenario> provider38,
            Provider<GetOrderIdUseCase> provider39, Provider<GetActualBalanceIdScenario> provider40,
            Provider<ObserveOrdersUseCase> provider41, Provider<ConfigureLastBalanceWithCurrencyScenario> provider42,
            Provider<GetCouponBalanceIdUseCase> provider43, Provider<GetConfiguredCouponBlockItemsScenario> provider44,
            Provider<AddBlockUseCase> provider45, Provider<GetLastCouponTypeUseCase> provider46,
            Provider<UpdateBetEventsAfterMoveUseCase> provider47, Provider<ClearBlockBetSumsUseCase> provider48,
            Provider<GetCouponSettingsUseCase> provider49, Provider<DeleteOrderUseCase> provider50,
            Provider<GetAdvanceBetUseCase> provider51, Provider<SetAdvanceBetUseCase> provider52,
            Provider<GetPromoCodeUseCase> provider53, Provider<SetPromoCodeUseCase> provider54,
            Provider<AllRemainEventsAreBonusesUseCase> provider55, Provider<IsCouponEmptyUseCase> provider56,
            Provider<GetCoefViewTypeUseCase> provider57, Provider<GetCoefCheckTypeUseCase> provider58, Provider<SetCoefCheckTypeUseCase> provider59,
            Provider<GetProfileUseCase> provider60, Provider<UpdateGamesForCouponUseCase> provider61,
            Provider<MakeBetFeature> provider62, Provider<GetCouponEventsUseCase> provider63, Provider<RemoveAllEndEventScenario> provider64, Provider<HasBlockedEventsUseCase> provider65,
            Provider<ClearCouponUseCase> provider66, Provider<GetExpressNumberUseCase> provider67, Provider<SetExpressNumberUseCase> provider68,
            Provider<AddOrderUseCase> provider69, Provider<GetScreenBalanceUseCase> provider70,
            Provider<QuickBetFeature> provider71,
            Provider<GetScreenBalanceByTypeScenario> provider72,
            Provider<AddScreenBalanceUseCase> provider73, Provider<UserInteractor> provider74,
            Provider<TaxFeature> provider75, Provider<SnackbarManager> provider76,
            Provider<RenbeNoScreenFactory> provider77, Provider<BetSettingsFeature> provider78,
            Provider<CouponGeneratorFeature> provider79, Provider<ConfigRepository> provider80,
            Provider<RulesService> provider81, Provider<AppSettingsManager> provider82,
            Provider<DepositAnalytics> provider83, Provider<BetService> provider84,
            Provider<SportService> provider85, Provider<CouponAnalytics> provider86,
            Provider<BalanceFeature> provider87, Provider<AppScreensProvider> provider88,
            Provider<LottieConfigurator> provider89, Provider<ResourceManager> provider90,
            Provider<org.melvorix.ui_common.utils.ErrorHandler> provider91, Provider<Router> provider92,
            Provider<NavBarRouter> provider93, Provider<String> provider94,
            Provider<CoroutineDispatchers> provider95, Provider<ConnectionObserver> provider96,
            Provider<GetCouponTimerUseCase> provider97, Provider<DebugSettings> provider98,
            Provider<GetRemoteConfigUseCase> provider99) {
        // The first parameter goes into getVidUseCaseProvider. Both sides have the type
        // Provider<GetCouponTypeUseCase>, so the assignment matches by type despite the field
        // name.
        this.getVidUseCaseProvider = provider;
        this.observeCouponUseCase = provider2;
        this.getBetEventsUseCase = provider3;
        this.getCouponBlocksUseCase = provider4;
        this.getCouponInfoUseCase = provider5;
        // provider6 is the GetVidUseCase provider, separate from the coupon type provider assigned
        // above.
        this.getVidUseCase = provider6;
        this.getOrdersUseCase = provider7;
        this.getBetEventCountUseCase = provider8;
        this.getSelectedBlockUseCase = provider9;
        this.getMinBetSumUseCase = provider10;
        this.getMaxBetSumUseCase = provider11;
        this.getBetSumUseCase = provider12;
        this.setBetSumUseCase = provider13;
        this.setCouponCurrencyUseCase = provider14;
        this.getBetLimitsUseCase = provider15;
        this.updateOrderUseCase = provider16;
        this.getBlockBetSumsUseCase = provider17;
        this.setBlockBetSumUseCase = provider18;
        this.getCouponCoefUseCase = provider19;
        this.buildCouponItemsUseCase = provider20;
        this.updateCouponTypeUseCase = provider21;
        // provider22 and provider91 have the same ErrorHandler type. These two assignments are the
        // only pair the compiler would accept with their targets swapped.
        this.errorHandler = provider22;
        this.getCouponBalanceUseCase = provider23;
        this.setUpdatedTimeUseCase = provider24;
        this.isCouponExpiredUseCase = provider25;
        this.getMakeBetErrorsUseCase = provider26;
        this.isBetSystemChangedUseCase = provider27;
        this.setBetSystemUseCase = provider28;
        this.getBetSystemUseCase = provider29;
        this.getMoveEventToBlockResultUseCase = provider30;
        this.moveEventToBlockScenario = provider31;
        this.getBlockCountUseCase = provider32;
        this.canDeleteEventFromBlockUseCase = provider33;
        this.deleteAllBetEventsUseCase = provider34;
        this.removeBetEventScenario = provider35;
        this.removeEventFromBlockScenario = provider36;
        this.replaceCouponEventsUseCase = provider37;
        this.updateCouponFromResultScenario = provider38;
        this.getOrderIdUseCase = provider39;
        this.getActualBalanceIdScenario = provider40;
        this.observeOrdersUseCase = provider41;
        this.configureLastBalanceWithCurrencyScenario = provider42;
        this.getCouponBalanceIdUseCase = provider43;
        this.getConfiguredCouponBlockItemsScenario = provider44;
        this.addBlockUseCase = provider45;
        this.getLastCouponTypeUseCase = provider46;
        this.updateBetEventsAfterMoveUseCase = provider47;
        this.clearBlockBetSumsUseCase = provider48;
        this.getCouponSettingsUseCase = provider49;
        this.deleteOrderUseCase = provider50;
        this.getAdvanceBetUseCase = provider51;
        this.setAdvanceBetUseCase = provider52;
        this.getPromoCodeUseCase = provider53;
        this.setPromoCodeUseCase = provider54;
        this.allRemainEventsAreBonusesUseCase = provider55;
        this.isCouponEmptyUseCase = provider56;
        this.getCoefViewTypeUseCase = provider57;
        this.getCoefCheckTypeUseCase = provider58;
        this.setCoefCheckTypeUseCase = provider59;
        this.getProfileUseCase = provider60;
        this.updateGamesForCouponUseCase = provider61;
        this.makeBetFeature = provider62;
        this.getCouponEventsUseCase = provider63;
        this.removeAllEndEventScenario = provider64;
        this.hasBlockedEventsUseCase = provider65;
        this.clearCouponUseCase = provider66;
        this.getExpressNumberUseCase = provider67;
        this.setExpressNumberUseCase = provider68;
        this.addOrderUseCase = provider69;
        this.getScreenBalanceUseCase = provider70;
        this.quickBetFeature = provider71;
        this.getScreenBalanceByTypeScenario = provider72;
        this.addScreenBalanceUseCase = provider73;
        this.userInteractor = provider74;
        this.taxFeature = provider75;
        this.snackbarManager = provider76;
        this.renbeNoScreenFactory = provider77;
        this.betSettingsFeature = provider78;
        this.couponGeneratorFeature = provider79;
        this.configRepository = provider80;
        this.rulesService = provider81;
        this.appSettingsManager = provider82;
        this.depositAnalytics = provider83;
        this.betService = provider84;
        this.sportService = provider85;
        this.couponAnalytics = provider86;
        this.balanceFeature = provider87;
        this.appScreensProvider = provider88;
        this.lottieConfigurator = provider89;
        this.resourceManager = provider90;
        // provider91 fills uiErrorHandler. It must stay the 91st parameter so that get passes its
        // value in the view model's 91st position.
        this.uiErrorHandler = provider91;
        this.router = provider92;
        this.navBarRouter = provider93;
        // provider94 is the only Provider<String>. Its value later reaches the view model as the
        // str argument.
        this.stringValue = provider94;
        this.coroutineDispatchers = provider95;
        this.connectionObserver = provider96;
        this.getCouponTimerUseCase = provider97;
        this.debugSettings = provider98;
        // Last of the 99 assignments. The constructor, create, newInstance and get all end with
        // the remote config dependency, which keeps the four lists aligned.
        this.getRemoteConfigUseCase = provider99;
    }

    /**
     * Static entry point that only forwards its 99 arguments to the constructor in the same order.
     * It performs no checks, so null providers are stored as given and any failure appears only
     * later, in get.
     */
    public static CouponViewModelFactory create(Provider<GetCouponTypeUseCase> provider,
            Provider<ObserveCouponUseCase> provider2, Provider<GetBetEventsUseCase> provider3, Provider<GetCouponBlocksUseCase> provider4,
            Provider<GetCouponInfoUseCase> provider5, Provider<GetVidUseCase> provider6,
            Provider<GetOrdersUseCase> provider7, Provider<GetBetEventCountUseCase> provider8,
            Provider<GetSelectedBlockUseCase> provider9, Provider<GetMinBetSumUseCase> provider10, Provider<GetMaxBetSumUseCase> provider11,
            Provider<GetBetSumUseCase> provider12, Provider<SetBetSumUseCase> provider13,
            Provider<SetCouponCurrencyUseCase> provider14, Provider<GetBetLimitsUseCase> provider15,
            Provider<UpdateOrderUseCase> provider16, Provider<GetBlockBetSumsUseCase> provider17,
            Provider<SetBlockBetSumUseCase> provider18, Provider<GetCouponCoefUseCase> provider19,
            Provider<BuildCouponItemsUseCase> provider20, Provider<UpdateCouponTypeUseCase> provider21, Provider<ErrorHandler> provider22,
            Provider<GetCouponBalanceUseCase> provider23, Provider<SetUpdatedTimeUseCase> provider24,
            Provider<IsCouponExpiredUseCase> provider25, Provider<GetMakeBetErrorsUseCase> provider26,
            Provider<IsBetSystemChangedUseCase> provider27, Provider<SetBetSystemUseCase> provider28, Provider<GetBetSystemUseCase> provider29,
            Provider<GetMoveEventToBlockResultUseCase> provider30, Provider<MoveEventToBlockScenario> provider31,
            Provider<GetBlockCountUseCase> provider32, Provider<CanDeleteEventFromBlockUseCase> provider33, Provider<DeleteAllBetEventsUseCase> provider34,
            Provider<RemoveBetEventScenario> provider35, Provider<RemoveEventFromBlockScenario> provider36,
            Provider<ReplaceCouponEventsUseCase> provider37, Provider<UpdateCouponFromResultScenario> provider38, Provider<GetOrderIdUseCase> provider39,
            Provider<GetActualBalanceIdScenario> provider40, Provider<ObserveOrdersUseCase> provider41,
            Provider<ConfigureLastBalanceWithCurrencyScenario> provider42, Provider<GetCouponBalanceIdUseCase> provider43,
            Provider<GetConfiguredCouponBlockItemsScenario> provider44, Provider<AddBlockUseCase> provider45,
            Provider<GetLastCouponTypeUseCase> provider46, Provider<UpdateBetEventsAfterMoveUseCase> provider47,
            Provider<ClearBlockBetSumsUseCase> provider48,
            Provider<GetCouponSettingsUseCase> provider49,
            Provider<DeleteOrderUseCase> provider50,
            Provider<GetAdvanceBetUseCase> provider51, Provider<SetAdvanceBetUseCase> provider52,
            Provider<GetPromoCodeUseCase> provider53, Provider<SetPromoCodeUseCase> provider54,
            Provider<AllRemainEventsAreBonusesUseCase> provider55, Provider<IsCouponEmptyUseCase> provider56,
            Provider<GetCoefViewTypeUseCase> provider57, Provider<GetCoefCheckTypeUseCase> provider58, Provider<SetCoefCheckTypeUseCase> provider59, Provider<GetProfileUseCase> provider60, Provider<UpdateGamesForCouponUseCase> provider61, Provider<MakeBetFeature> provider62, Provider<GetCouponEventsUseCase> provider63, Provider<RemoveAllEndEventScenario> provider64, Provider<HasBlockedEventsUseCase> provider65,
            Provider<ClearCouponUseCase> provider66, Provider<GetExpressNumberUseCase> provider67, Provider<SetExpressNumberUseCase> provider68,
            Provider<AddOrderUseCase> provider69,
            Provider<GetScreenBalanceUseCase> provider70, Provider<QuickBetFeature> provider71,
            Provider<GetScreenBalanceByTypeScenario> provider72,
            Provider<AddScreenBalanceUseCase> provider73,
            Provider<UserInteractor> provider74,
            Provider<TaxFeature> provider75,
            Provider<SnackbarManager> provider76,
            Provider<RenbeNoScreenFactory> provider77,
            Provider<BetSettingsFeature> provider78,
            Provider<CouponGeneratorFeature> provider79, Provider<ConfigRepository> provider80, Provider<RulesService> provider81, Provider<AppSettingsManager> provider82, Provider<DepositAnalytics> provider83, Provider<BetService> provider84, Provider<SportService> provider85, Provider<CouponAnalytics> provider86, Provider<BalanceFeature> provider87, Provider<AppScreensProvider> provider88, Provider<LottieConfigurator> provider89, Provider<ResourceManager> provider90, Provider<org.melvorix.ui_common.utils.ErrorHandler> provider91,
            Provider<Router> provider92,
            Provider<NavBarRouter> provider93,
            Provider<String> provider94, Provider<CoroutineDispatchers> provider95,
            Provider<ConnectionObserver> provider96,
            Provider<GetCouponTimerUseCase> provider97,
            Provider<DebugSettings> provider98, Provider<GetRemoteConfigUseCase> provider99) {
        // Passes provider through provider99 by position. Because positions 22 and 91 share a
        // type, reordering those two here would still compile.
        return new CouponViewModelFactory(provider, provider2, provider3, provider4,
                provider5, provider6, provider7, provider8, provider9, provider10, provider11,
                provider12, provider13, provider14, provider15, provider16, provider17,
                provider18, provider19, provider20, provider21, provider22, provider23,
                provider24, provider25, provider26, provider27, provider28, provider29,
                provider30, provider31, provider32, provider33, provider34, provider35,
                provider36, provider37, provider38, provider39, provider40, provider41,
                provider42, provider43, provider44, provider45, provider46, provider47,
                provider48, provider49, provider50, provider51, provider52, provider53,
                provider54, provider55, provider56, provider57, provider58, provider59,
                provider60, provider61, provider62, provider63, provider64, provider65,
                provider66, provider67, provider68, provider69, provider70, provider71,
                provider72, provider73, provider74, provider75, provider76, provider77,
                provider78, provider79, provider80, provider81, provider82, provider83,
                provider84, provider85, provider86, provider87, provider88, provider89,
                provider90, provider91, provider92, provider93, provider94,
                provider95, provider96, provider97, provider98, provider99);
    }

    /**
     * Builds the view model from values that are already resolved, with no providers involved.
     * Callers that already hold the instances can therefore construct a CouponViewModel directly.
     * The parameter order mirrors the CouponViewModel constructor it calls.
     */
    public static CouponViewModel newInstance(GetCouponTypeUseCase getCouponTypeUseCase, ObserveCouponUseCase observeCouponUseCase,
            GetBetEventsUseCase getBetEventsUseCase, GetCouponBlocksUseCase getCouponBlocksUseCase, GetCouponInfoUseCase getCouponInfoUseCase, GetVidUseCase getVidUseCase,
            GetOrdersUseCase getOrdersUseCase, GetBetEventCountUseCase getBetEventCountUseCase, GetSelectedBlockUseCase getSelectedBlockUseCase, GetMinBetSumUseCase getMinBetSumUseCase,
            GetMaxBetSumUseCase getMaxBetSumUseCase, GetBetSumUseCase getBetSumUseCase, SetBetSumUseCase setBetSumUseCase,
            SetCouponCurrencyUseCase setCouponCurrencyUseCase, GetBetLimitsUseCase getBetLimitsUseCase, UpdateOrderUseCase updateOrderUseCase,
            GetBlockBetSumsUseCase getBlockBetSumsUseCase, SetBlockBetSumUseCase setBlockBetSumUseCase, GetCouponCoefUseCase getCouponCoefUseCase,
            BuildCouponItemsUseCase buildCouponItemsUseCase, UpdateCouponTypeUseCase updateCouponTypeUseCase, ErrorHandler errorHandler,
            GetCouponBalanceUseCase getCouponBalanceUseCase, SetUpdatedTimeUseCase setUpdatedTimeUseCase, IsCouponExpiredUseCase isCouponExpiredUseCase, GetMakeBetErrorsUseCase getMakeBetErrorsUseCase,
            IsBetSystemChangedUseCase isBetSystemChangedUseCase, SetBetSystemUseCase setBetSystemUseCase, GetBetSystemUseCase getBetSystemUseCase,
            GetMoveEventToBlockResultUseCase getMoveEventToBlockResultUseCase,
            MoveEventToBlockScenario moveEventToBlockScenario, GetBlockCountUseCase getBlockCountUseCase,
            CanDeleteEventFromBlockUseCase canDeleteEventFromBlockUseCase,
            DeleteAllBetEventsUseCase deleteAllBetEventsUseCase,
            RemoveBetEventScenario removeBetEventScenario,
            RemoveEventFromBlockScenario removeEventFromBlockScenario, ReplaceCouponEventsUseCase replaceCouponEventsUseCase,
            UpdateCouponFromResultScenario updateCouponFromResultScenario, GetOrderIdUseCase getOrderIdUseCase, GetActualBalanceIdScenario getActualBalanceIdScenario,
            ObserveOrdersUseCase observeOrdersUseCase, ConfigureLastBalanceWithCurrencyScenario configureLastBalanceWithCurrencyScenario,
            GetCouponBalanceIdUseCase getCouponBalanceIdUseCase, GetConfiguredCouponBlockItemsScenario getConfiguredCouponBlockItemsScenario,
            AddBlockUseCase addBlockUseCase, GetLastCouponTypeUseCase getLastCouponTypeUseCase, UpdateBetEventsAfterMoveUseCase updateBetEventsAfterMoveUseCase,
            ClearBlockBetSumsUseCase clearBlockBetSumsUseCase, GetCouponSettingsUseCase getCouponSettingsUseCase, DeleteOrderUseCase deleteOrderUseCase,
            GetAdvanceBetUseCase getAdvanceBetUseCase, SetAdvanceBetUseCase setAdvanceBetUseCase, GetPromoCodeUseCase getPromoCodeUseCase,
            SetPromoCodeUseCase setPromoCodeUseCase, AllRemainEventsAreBonusesUseCase allRemainEventsAreBonusesUseCase,
            IsCouponEmptyUseCase isCouponEmptyUseCase, GetCoefViewTypeUseCase getCoefViewTypeUseCase, GetCoefCheckTypeUseCase getCoefCheckTypeUseCase, SetCoefCheckTypeUseCase setCoefCheckTypeUseCase, GetProfileUseCase getProfileUseCase, UpdateGamesForCouponUseCase updateGamesForCouponUseCase, MakeBetFeature makeBetFeature, GetCouponEventsUseCase getCouponEventsUseCase, RemoveAllEndEventScenario removeAllEndEventScenario,
            HasBlockedEventsUseCase hasBlockedEventsUseCase, ClearCouponUseCase clearCouponUseCase, GetExpressNumberUseCase getExpressNumberUseCase,
            SetExpressNumberUseCase setExpressNumberUseCase, AddOrderUseCase addOrderUseCase, GetScreenBalanceUseCase getScreenBalanceUseCase,
            QuickBetFeature quickBetFeature, GetScreenBalanceByTypeScenario getScreenBalanceByTypeScenario,
            AddScreenBalanceUseCase addScreenBalanceUseCase,
            UserInteractor userInteractor, TaxFeature taxFeature,
            SnackbarManager snackbarManager,
            RenbeNoScreenFactory renbeNoScreenFactory,
            BetSettingsFeature betSettingsFeature,
            CouponGeneratorFeature couponGeneratorFeature, ConfigRepository configRepository, RulesService rulesService, AppSettingsManager appSettingsManager, DepositAnalytics depositAnalytics, BetService betService, SportService sportService, CouponAnalytics couponAnalytics, BalanceFeature balanceFeature, AppScreensProvider appScreensProvider, LottieConfigurator lottieConfigurator, ResourceManager resourceManager,
            org.melvorix.ui_common.utils.ErrorHandler uiErrorHandler, Router router,
            NavBarRouter navBarRouter, String str,
            CoroutineDispatchers coroutineDispatchers, ConnectionObserver connectionObserver,
            GetCouponTimerUseCase getCouponTimerUseCase,
            DebugSettings debugSettings, GetRemoteConfigUseCase getRemoteConfigUseCase) {
        // Creates a new CouponViewModel on every call and caches nothing. Two calls with identical
        // arguments return two distinct view model objects. The String dependency travels as str
        // in position 94.
        return new CouponViewModel(getCouponTypeUseCase, observeCouponUseCase, getBetEventsUseCase, getCouponBlocksUseCase, getCouponInfoUseCase, getVidUseCase, getOrdersUseCase, getBetEventCountUseCase, getSelectedBlockUseCase, getMinBetSumUseCase, getMaxBetSumUseCase, getBetSumUseCase, setBetSumUseCase, setCouponCurrencyUseCase, getBetLimitsUseCase, updateOrderUseCase, getBlockBetSumsUseCase, setBlockBetSumUseCase, getCouponCoefUseCase, buildCouponItemsUseCase, updateCouponTypeUseCase, errorHandler, getCouponBalanceUseCase, setUpdatedTimeUseCase, isCouponExpiredUseCase, getMakeBetErrorsUseCase, isBetSystemChangedUseCase, setBetSystemUseCase, getBetSystemUseCase, getMoveEventToBlockResultUseCase, moveEventToBlockScenario, getBlockCountUseCase, canDeleteEventFromBlockUseCase, deleteAllBetEventsUseCase, removeBetEventScenario, removeEventFromBlockScenario, replaceCouponEventsUseCase, updateCouponFromResultScenario, getOrderIdUseCase, getActualBalanceIdScenario, observeOrdersUseCase, configureLastBalanceWithCurrencyScenario, getCouponBalanceIdUseCase, getConfiguredCouponBlockItemsScenario, addBlockUseCase, getLastCouponTypeUseCase, updateBetEventsAfterMoveUseCase, clearBlockBetSumsUseCase, getCouponSettingsUseCase, deleteOrderUseCase, getAdvanceBetUseCase, setAdvanceBetUseCase, getPromoCodeUseCase, setPromoCodeUseCase, allRemainEventsAreBonusesUseCase, isCouponEmptyUseCase, getCoefViewTypeUseCase, getCoefCheckTypeUseCase, setCoefCheckTypeUseCase, getProfileUseCase, updateGamesForCouponUseCase, makeBetFeature, getCouponEventsUseCase, removeAllEndEventScenario, hasBlockedEventsUseCase, clearCouponUseCase, getExpressNumberUseCase, setExpressNumberUseCase, addOrderUseCase, getScreenBalanceUseCase, quickBetFeature, getScreenBalanceByTypeScenario, addScreenBalanceUseCase, userInteractor, taxFeature, snackbarManager, renbeNoScreenFactory, betSettingsFeature, couponGeneratorFeature, configRepository, rulesService, appSettingsManager, depositAnalytics, betService, sportService, couponAnalytics, balanceFeature, appScreensProvider, lottieConfigurator, resourceManager, uiErrorHandler, router, navBarRouter, str, coroutineDispatchers, connectionObserver, getCouponTimerUseCase, debugSettings, getRemoteConfigUseCase);
    }

    /**
     * Resolves every dependency through the stored providers, then delegates construction to
     * newInstance. Whether a dependency is a new or a shared object depends on how its provider
     * behaves, not on this class.
     */
    @Override
    public CouponViewModel get() {
        // Java evaluates the 99 provider get calls left to right, so getVidUseCaseProvider is
        // asked first and getRemoteConfigUseCase last. If any provider throws, the later providers
        // are never called and no view model is built. Every call to this method asks all
        // providers again: two calls mean 198 provider lookups and two separate view models.
        return newInstance(this.getVidUseCaseProvider.get(), this.observeCouponUseCase.get(), this.getBetEventsUseCase.get(), this.getCouponBlocksUseCase.get(), this.getCouponInfoUseCase.get(), this.getVidUseCase.get(), this.getOrdersUseCase.get(), this.getBetEventCountUseCase.get(), this.getSelectedBlockUseCase.get(), this.getMinBetSumUseCase.get(), this.getMaxBetSumUseCase.get(), this.getBetSumUseCase.get(), this.setBetSumUseCase.get(), this.setCouponCurrencyUseCase.get(), this.getBetLimitsUseCase.get(), this.updateOrderUseCase.get(), this.getBlockBetSumsUseCase.get(), this.setBlockBetSumUseCase.get(), this.getCouponCoefUseCase.get(), this.buildCouponItemsUseCase.get(), this.updateCouponTypeUseCase.get(), this.errorHandler.get(), this.getCouponBalanceUseCase.get(), this.setUpdatedTimeUseCase.get(), this.isCouponExpiredUseCase.get(), this.getMakeBetErrorsUseCase.get(), this.isBetSystemChangedUseCase.get(), this.setBetSystemUseCase.get(), this.getBetSystemUseCase.get(), this.getMoveEventToBlockResultUseCase.get(), this.moveEventToBlockScenario.get(), this.getBlockCountUseCase.get(), this.canDeleteEventFromBlockUseCase.get(), this.deleteAllBetEventsUseCase.get(), this.removeBetEventScenario.get(), this.removeEventFromBlockScenario.get(), this.replaceCouponEventsUseCase.get(), this.updateCouponFromResultScenario.get(), this.getOrderIdUseCase.get(), this.getActualBalanceIdScenario.get(), this.observeOrdersUseCase.get(), this.configureLastBalanceWithCurrencyScenario.get(), this.getCouponBalanceIdUseCase.get(), this.getConfiguredCouponBlockItemsScenario.get(), this.addBlockUseCase.get(), this.getLastCouponTypeUseCase.get(), this.updateBetEventsAfterMoveUseCase.get(), this.clearBlockBetSumsUseCase.get(), this.getCouponSettingsUseCase.get(), this.deleteOrderUseCase.get(), this.getAdvanceBetUseCase.get(), this.setAdvanceBetUseCase.get(), this.getPromoCodeUseCase.get(), this.setPromoCodeUseCase.get(), this.allRemainEventsAreBonusesUseCase.get(), this.isCouponEmptyUseCase.get(), this.getCoefViewTypeUseCase.get(), this.getCoefCheckTypeUseCase.get(), this.setCoefCheckTypeUseCase.get(), this.getProfileUseCase.get(), this.updateGamesForCouponUseCase.get(), this.makeBetFeature.get(), this.getCouponEventsUseCase.get(), this.removeAllEndEventScenario.get(), this.hasBlockedEventsUseCase.get(), this.clearCouponUseCase.get(), this.getExpressNumberUseCase.get(), this.setExpressNumberUseCase.get(), this.addOrderUseCase.get(), this.getScreenBalanceUseCase.get(), this.quickBetFeature.get(), this.getScreenBalanceByTypeScenario.get(), this.addScreenBalanceUseCase.get(), this.userInteractor.get(), this.taxFeature.get(), this.snackbarManager.get(), this.renbeNoScreenFactory.get(), this.betSettingsFeature.get(), this.couponGeneratorFeature.get(), this.configRepository.get(), this.rulesService.get(), this.appSettingsManager.get(), this.depositAnalytics.get(), this.betService.get(), this.sportService.get(), this.couponAnalytics.get(), this.balanceFeature.get(), this.appScreensProvider.get(), this.lottieConfigurator.get(), this.resourceManager.get(), this.uiErrorHandler.get(), this.router.get(), this.navBarRouter.get(), this.stringValue.get(), this.coroutineDispatchers.get(), this.connectionObserver.get(), this.getCouponTimerUseCase.get(), this.debugSettings.get(), this.getRemoteConfigUseCase.get());
    }
}
