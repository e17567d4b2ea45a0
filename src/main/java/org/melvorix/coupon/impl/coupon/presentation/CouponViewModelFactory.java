package org.melvorix.coupon.impl.coupon.presentation;

import screenbalance.AddScreenBalanceUseCase;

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
import org.melvorix.coupon.impl.coupon.domain.usecases.ErrorHandler;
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
import settings.AppSettingsManager;
import couponanalytics.CouponAnalytics;
import balance.BalanceFeature;

import betapi.BetService;
import sportapi.SportService;
import rules.RulesService;
import navigation.AppScreensProvider;
import navigation.NavBarRouter;
import navigation.Router;
import lottie.LottieConfigurator;
import resources.ResourceManager;
import coroutines.CoroutineDispatchers;
import app.settings2.DebugSettings;

import zc.a_2;

/**
 * Builds a CouponViewModel from 99 injected sources, one field per constructor parameter of the
 * view model. As a dagger.internal.Factory it can stand wherever a source of CouponViewModel is
 * expected. It keeps no built view model, so each call to get() yields a new one. All fields are
 * final and set only in the constructor.
 */
public final class CouponViewModelFactory implements Factory<CouponViewModel> {
    /**
     * Despite its name, this field holds the source of GetCouponTypeUseCase. It feeds the first
     * argument of CouponViewModel. The GetVidUseCase source is the separate getVidUseCase field
     * below, so renaming either one must not swap which argument each feeds.
     */
    public final a_2<GetCouponTypeUseCase> getVidUseCaseProvider;

    public final a_2<ObserveCouponUseCase> observeCouponUseCase;

    public final a_2<GetBetEventsUseCase> getBetEventsUseCase;

    public final a_2<GetCouponBlocksUseCase> getCouponBlocksUseCase;

    public final a_2<GetCouponInfoUseCase> getCouponInfoUseCase;

    /**
     * This is the GetVidUseCase source, the sixth argument. It is distinct from
     * getVidUseCaseProvider above, which carries GetCouponTypeUseCase.
     */
    public final a_2<GetVidUseCase> getVidUseCase;

    public final a_2<GetOrdersUseCase> getOrdersUseCase;

    public final a_2<GetBetEventCountUseCase> getBetEventCountUseCase;

    public final a_2<GetSelectedBlockUseCase> getSelectedBlockUseCase;

    public final a_2<GetMinBetSumUseCase> getMinBetSumUseCase;

    public final a_2<GetMaxBetSumUseCase> getMaxBetSumUseCase;

    public final a_2<GetBetSumUseCase> getBetSumUseCase;

    public final a_2<SetBetSumUseCase> setBetSumUseCase;

    public final a_2<SetCouponCurrencyUseCase> setCouponCurrencyUseCase;

    public final a_2<GetBetLimitsUseCase> getBetLimitsUseCase;

    public final a_2<UpdateOrderUseCase> updateOrderUseCase;

    public final a_2<GetBlockBetSumsUseCase> getBlockBetSumsUseCase;

    public final a_2<SetBlockBetSumUseCase> setBlockBetSumUseCase;

    public final a_2<GetCouponCoefUseCase> getCouponCoefUseCase;

    public final a_2<BuildCouponItemsUseCase> buildCouponItemsUseCase;

    public final a_2<UpdateCouponTypeUseCase> updateCouponTypeUseCase;

    /**
     * This is the coupon domain ErrorHandler from the usecases package. The UI ErrorHandler is a
     * different type held in uiErrorHandler. Both are simply named ErrorHandler, so this one is
     * imported and the other is written with its full package name.
     */
    public final a_2<ErrorHandler> errorHandler;

    public final a_2<GetCouponBalanceUseCase> getCouponBalanceUseCase;

    public final a_2<SetUpdatedTimeUseCase> setUpdatedTimeUseCase;

    public final a_2<IsCouponExpiredUseCase> isCouponExpiredUseCase;

    public final a_2<GetMakeBetErrorsUseCase> getMakeBetErrorsUseCase;

    public final a_2<IsBetSystemChangedUseCase> isBetSystemChangedUseCase;

    public final a_2<SetBetSystemUseCase> setBetSystemUseCase;

    public final a_2<GetBetSystemUseCase> getBetSystemUseCase;

    public final a_2<GetMoveEventToBlockResultUseCase> getMoveEventToBlockResultUseCase;

    public final a_2<MoveEventToBlockScenario> moveEventToBlockScenario;

    public final a_2<GetBlockCountUseCase> getBlockCountUseCase;

    public final a_2<CanDeleteEventFromBlockUseCase> canDeleteEventFromBlockUseCase;

    public final a_2<DeleteAllBetEventsUseCase> deleteAllBetEventsUseCase;

    public final a_2<RemoveBetEventScenario> removeBetEventScenario;

    public final a_2<RemoveEventFromBlockScenario> removeEventFromBlockScenario;

    public final a_2<ReplaceCouponEventsUseCase> replaceCouponEventsUseCase;

    public final a_2<UpdateCouponFromResultScenario> updateCouponFromResultScenario;

    public final a_2<GetOrderIdUseCase> getOrderIdUseCase;

    public final a_2<GetActualBalanceIdScenario> getActualBalanceIdScenario;

    public final a_2<ObserveOrdersUseCase> observeOrdersUseCase;

    public final a_2<ConfigureLastBalanceWithCurrencyScenario> configureLastBalanceWithCurrencyScenario;

    public final a_2<GetCouponBalanceIdUseCase> getCouponBalanceIdUseCase;

    public final a_2<GetConfiguredCouponBlockItemsScenario> getConfiguredCouponBlockItemsScenario;

    public final a_2<AddBlockUseCase> addBlockUseCase;

    public final a_2<GetLastCouponTypeUseCase> getLastCouponTypeUseCase;

    public final a_2<UpdateBetEventsAfterMoveUseCase> updateBetEventsAfterMoveUseCase;

    public final a_2<ClearBlockBetSumsUseCase> clearBlockBetSumsUseCase;

    public final a_2<GetCouponSettingsUseCase> getCouponSettingsUseCase;

    public final a_2<DeleteOrderUseCase> deleteOrderUseCase;

    public final a_2<GetAdvanceBetUseCase> getAdvanceBetUseCase;

    public final a_2<SetAdvanceBetUseCase> setAdvanceBetUseCase;

    public final a_2<GetPromoCodeUseCase> getPromoCodeUseCase;

    public final a_2<SetPromoCodeUseCase> setPromoCodeUseCase;

    public final a_2<AllRemainEventsAreBonusesUseCase> allRemainEventsAreBonusesUseCase;

    public final a_2<IsCouponEmptyUseCase> isCouponEmptyUseCase;

    public final a_2<GetCoefViewTypeUseCase> getCoefViewTypeUseCase;

    public final a_2<GetCoefCheckTypeUseCase> getCoefCheckTypeUseCase;

    public final a_2<SetCoefCheckTypeUseCase> setCoefCheckTypeUseCase;

    public final a_2<GetProfileUseCase> getProfileUseCase;

    public final a_2<UpdateGamesForCouponUseCase> updateGamesForCouponUseCase;

    public final a_2<MakeBetFeature> makeBetFeature;

    public final a_2<GetCouponEventsUseCase> getCouponEventsUseCase;

    public final a_2<RemoveAllEndEventScenario> removeAllEndEventScenario;

    public final a_2<HasBlockedEventsUseCase> hasBlockedEventsUseCase;

    public final a_2<ClearCouponUseCase> clearCouponUseCase;

    public final a_2<GetExpressNumberUseCase> getExpressNumberUseCase;

    public final a_2<SetExpressNumberUseCase> setExpressNumberUseCase;

    public final a_2<AddOrderUseCase> addOrderUseCase;

    public final a_2<GetScreenBalanceUseCase> getScreenBalanceUseCase;

    public final a_2<QuickBetFeature> quickBetFeature;

    public final a_2<GetScreenBalanceByTypeScenario> getScreenBalanceByTypeScenario;

    public final a_2<AddScreenBalanceUseCase> addScreenBalanceUseCase;

    public final a_2<UserInteractor> userInteractor;

    public final a_2<TaxFeature> taxFeature;

    public final a_2<SnackbarManager> snackbarManager;

    public final a_2<RenbeNoScreenFactory> renbeNoScreenFactory;

    public final a_2<BetSettingsFeature> betSettingsFeature;

    public final a_2<CouponGeneratorFeature> couponGeneratorFeature;

    public final a_2<ConfigRepository> configRepository;

    public final a_2<RulesService> rulesService;

    public final a_2<AppSettingsManager> appSettingsManager;

    public final a_2<DepositAnalytics> depositAnalytics;

    public final a_2<BetService> betService;

    public final a_2<SportService> sportService;

    public final a_2<CouponAnalytics> couponAnalytics;

    public final a_2<BalanceFeature> balanceFeature;

    public final a_2<AppScreensProvider> appScreensProvider;

    public final a_2<LottieConfigurator> lottieConfigurator;

    public final a_2<ResourceManager> resourceManager;

    /**
     * This uses the full package name because the simple name ErrorHandler already refers to the
     * coupon domain type imported above. Importing this one too would clash.
     */
    public final a_2<org.melvorix.ui_common.utils.ErrorHandler> uiErrorHandler;

    public final a_2<Router> router;

    public final a_2<NavBarRouter> navBarRouter;

    /**
     * This is the only plain String among the sources. Its type cannot tell it apart from any
     * other String, so only its position (94th in the constructor, create, newInstance and get)
     * ties it to the matching CouponViewModel parameter. Keep that position in step in all four
     * places when parameters are added or removed.
     */
    public final a_2<String> stringValue;

    public final a_2<CoroutineDispatchers> coroutineDispatchers;

    public final a_2<ConnectionObserver> connectionObserver;

    public final a_2<GetCouponTimerUseCase> getCouponTimerUseCase;

    public final a_2<DebugSettings> debugSettings;

    public final a_2<GetRemoteConfigUseCase> getRemoteConfigUseCase;

    /**
     * Stores the 99 sources without calling any of them and without null checks. A null source is
     * therefore accepted here and only fails with a NullPointerException when get() calls it. The
     * parameter order must match the field assignments below and the order used in create and get.
     */
    public CouponViewModelFactory(a_2<GetCouponTypeUseCase> provider, a_2<ObserveCouponUseCase> provider2,
            a_2<GetBetEventsUseCase> provider3, a_2<GetCouponBlocksUseCase> provider4, a_2<GetCouponInfoUseCase> provider5,
            a_2<GetVidUseCase> provider6, a_2<GetOrdersUseCase> provider7,
            a_2<GetBetEventCountUseCase> provider8, a_2<GetSelectedBlockUseCase> provider9, a_2<GetMinBetSumUseCase> provider10,
            a_2<GetMaxBetSumUseCase> provider11, a_2<GetBetSumUseCase> provider12,
            a_2<SetBetSumUseCase> provider13, a_2<SetCouponCurrencyUseCase> provider14,
            a_2<GetBetLimitsUseCase> provider15, a_2<UpdateOrderUseCase> provider16,
            a_2<GetBlockBetSumsUseCase> provider17, a_2<SetBlockBetSumUseCase> provider18,
            a_2<GetCouponCoefUseCase> provider19, a_2<BuildCouponItemsUseCase> provider20,
            a_2<UpdateCouponTypeUseCase> provider21, a_2<ErrorHandler> provider22,
            a_2<GetCouponBalanceUseCase> provider23, a_2<SetUpdatedTimeUseCase> provider24,
            a_2<IsCouponExpiredUseCase> provider25, a_2<GetMakeBetErrorsUseCase> provider26,
            a_2<IsBetSystemChangedUseCase> provider27, a_2<SetBetSystemUseCase> provider28,
            a_2<GetBetSystemUseCase> provider29, a_2<GetMoveEventToBlockResultUseCase> provider30,
            a_2<MoveEventToBlockScenario> provider31, a_2<GetBlockCountUseCase> provider32,
            a_2<CanDeleteEventFromBlockUseCase> provider33, a_2<DeleteAllBetEventsUseCase> provider34,
            a_2<RemoveBetEventScenario> provider35, a_2<RemoveEventFromBlockScenario> provider36,
            a_2<ReplaceCouponEventsUseCase> provider37, a_2<UpdateCouponFromResultScenario> provider38,
            a_2<GetOrderIdUseCase> provider39, a_2<GetActualBalanceIdScenario> provider40,
            a_2<ObserveOrdersUseCase> provider41, a_2<ConfigureLastBalanceWithCurrencyScenario> provider42,
            a_2<GetCouponBalanceIdUseCase> provider43, a_2<GetConfiguredCouponBlockItemsScenario> provider44,
            a_2<AddBlockUseCase> provider45, a_2<GetLastCouponTypeUseCase> provider46,
            a_2<UpdateBetEventsAfterMoveUseCase> provider47, a_2<ClearBlockBetSumsUseCase> provider48,
            a_2<GetCouponSettingsUseCase> provider49, a_2<DeleteOrderUseCase> provider50,
            a_2<GetAdvanceBetUseCase> provider51, a_2<SetAdvanceBetUseCase> provider52,
            a_2<GetPromoCodeUseCase> provider53, a_2<SetPromoCodeUseCase> provider54,
            a_2<AllRemainEventsAreBonusesUseCase> provider55, a_2<IsCouponEmptyUseCase> provider56,
            a_2<GetCoefViewTypeUseCase> provider57, a_2<GetCoefCheckTypeUseCase> provider58, a_2<SetCoefCheckTypeUseCase> provider59,
            a_2<GetProfileUseCase> provider60, a_2<UpdateGamesForCouponUseCase> provider61,
            a_2<MakeBetFeature> provider62, a_2<GetCouponEventsUseCase> provider63, a_2<RemoveAllEndEventScenario> provider64, a_2<HasBlockedEventsUseCase> provider65,
            a_2<ClearCouponUseCase> provider66, a_2<GetExpressNumberUseCase> provider67, a_2<SetExpressNumberUseCase> provider68,
            a_2<AddOrderUseCase> provider69, a_2<GetScreenBalanceUseCase> provider70,
            a_2<QuickBetFeature> provider71,
            a_2<GetScreenBalanceByTypeScenario> provider72,
            a_2<AddScreenBalanceUseCase> provider73, a_2<UserInteractor> provider74,
            a_2<TaxFeature> provider75, a_2<SnackbarManager> provider76,
            a_2<RenbeNoScreenFactory> provider77, a_2<BetSettingsFeature> provider78,
            a_2<CouponGeneratorFeature> provider79, a_2<ConfigRepository> provider80,
            a_2<RulesService> provider81, a_2<AppSettingsManager> provider82,
            a_2<DepositAnalytics> provider83, a_2<BetService> provider84,
            a_2<SportService> provider85, a_2<CouponAnalytics> provider86,
            a_2<BalanceFeature> provider87, a_2<AppScreensProvider> provider88,
            a_2<LottieConfigurator> provider89, a_2<ResourceManager> provider90,
            a_2<org.melvorix.ui_common.utils.ErrorHandler> provider91, a_2<Router> provider92,
            a_2<NavBarRouter> provider93, a_2<String> provider94,
            a_2<CoroutineDispatchers> provider95, a_2<ConnectionObserver> provider96,
            a_2<GetCouponTimerUseCase> provider97, a_2<DebugSettings> provider98,
            a_2<GetRemoteConfigUseCase> provider99) {
        // The unnumbered first parameter goes to getVidUseCaseProvider, the GetCouponTypeUseCase
        // source. From here on, providerN goes to the Nth field in declaration order.
        this.getVidUseCaseProvider = provider;
        this.observeCouponUseCase = provider2;
        this.getBetEventsUseCase = provider3;
        this.getCouponBlocksUseCase = provider4;
        this.getCouponInfoUseCase = provider5;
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
        // This is the domain ErrorHandler (parameter 22). The UI ErrorHandler arrives later as
        // provider91.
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
        // This is the UI ErrorHandler (parameter 91), kept apart from the domain errorHandler set
        // from provider22.
        this.uiErrorHandler = provider91;
        this.router = provider92;
        this.navBarRouter = provider93;
        // This is the String source. Since any String source type-checks here, a shift in
        // numbering around this line would not be caught by the compiler.
        this.stringValue = provider94;
        this.coroutineDispatchers = provider95;
        this.connectionObserver = provider96;
        this.getCouponTimerUseCase = provider97;
        this.debugSettings = provider98;
        // The last source is parameter 99. A new dependency means a new field, a new parameter
        // here and in create, newInstance and get, and a matching CouponViewModel constructor
        // parameter.
        this.getRemoteConfigUseCase = provider99;
    }

    /**
     * Static entry point with the same parameters and order as the constructor. It forwards them
     * unchanged and does no other work, so it accepts nulls just as the constructor does.
     */
    public static CouponViewModelFactory create(a_2<GetCouponTypeUseCase> provider,
            a_2<ObserveCouponUseCase> provider2, a_2<GetBetEventsUseCase> provider3, a_2<GetCouponBlocksUseCase> provider4,
            a_2<GetCouponInfoUseCase> provider5, a_2<GetVidUseCase> provider6,
            a_2<GetOrdersUseCase> provider7, a_2<GetBetEventCountUseCase> provider8,
            a_2<GetSelectedBlockUseCase> provider9, a_2<GetMinBetSumUseCase> provider10, a_2<GetMaxBetSumUseCase> provider11,
            a_2<GetBetSumUseCase> provider12, a_2<SetBetSumUseCase> provider13,
            a_2<SetCouponCurrencyUseCase> provider14, a_2<GetBetLimitsUseCase> provider15,
            a_2<UpdateOrderUseCase> provider16, a_2<GetBlockBetSumsUseCase> provider17,
            a_2<SetBlockBetSumUseCase> provider18, a_2<GetCouponCoefUseCase> provider19,
            a_2<BuildCouponItemsUseCase> provider20, a_2<UpdateCouponTypeUseCase> provider21, a_2<ErrorHandler> provider22,
            a_2<GetCouponBalanceUseCase> provider23, a_2<SetUpdatedTimeUseCase> provider24,
            a_2<IsCouponExpiredUseCase> provider25, a_2<GetMakeBetErrorsUseCase> provider26,
            a_2<IsBetSystemChangedUseCase> provider27, a_2<SetBetSystemUseCase> provider28, a_2<GetBetSystemUseCase> provider29,
            a_2<GetMoveEventToBlockResultUseCase> provider30, a_2<MoveEventToBlockScenario> provider31,
            a_2<GetBlockCountUseCase> provider32, a_2<CanDeleteEventFromBlockUseCase> provider33, a_2<DeleteAllBetEventsUseCase> provider34,
            a_2<RemoveBetEventScenario> provider35, a_2<RemoveEventFromBlockScenario> provider36,
            a_2<ReplaceCouponEventsUseCase> provider37, a_2<UpdateCouponFromResultScenario> provider38, a_2<GetOrderIdUseCase> provider39,
            a_2<GetActualBalanceIdScenario> provider40, a_2<ObserveOrdersUseCase> provider41,
            a_2<ConfigureLastBalanceWithCurrencyScenario> provider42, a_2<GetCouponBalanceIdUseCase> provider43,
            a_2<GetConfiguredCouponBlockItemsScenario> provider44, a_2<AddBlockUseCase> provider45,
            a_2<GetLastCouponTypeUseCase> provider46, a_2<UpdateBetEventsAfterMoveUseCase> provider47,
            a_2<ClearBlockBetSumsUseCase> provider48,
            a_2<GetCouponSettingsUseCase> provider49,
            a_2<DeleteOrderUseCase> provider50,
            a_2<GetAdvanceBetUseCase> provider51, a_2<SetAdvanceBetUseCase> provider52,
            a_2<GetPromoCodeUseCase> provider53, a_2<SetPromoCodeUseCase> provider54,
            a_2<AllRemainEventsAreBonusesUseCase> provider55, a_2<IsCouponEmptyUseCase> provider56,
            a_2<GetCoefViewTypeUseCase> provider57, a_2<GetCoefCheckTypeUseCase> provider58, a_2<SetCoefCheckTypeUseCase> provider59, a_2<GetProfileUseCase> provider60, a_2<UpdateGamesForCouponUseCase> provider61, a_2<MakeBetFeature> provider62, a_2<GetCouponEventsUseCase> provider63, a_2<RemoveAllEndEventScenario> provider64, a_2<HasBlockedEventsUseCase> provider65,
            a_2<ClearCouponUseCase> provider66, a_2<GetExpressNumberUseCase> provider67, a_2<SetExpressNumberUseCase> provider68,
            a_2<AddOrderUseCase> provider69,
            a_2<GetScreenBalanceUseCase> provider70, a_2<QuickBetFeature> provider71,
            a_2<GetScreenBalanceByTypeScenario> provider72,
            a_2<AddScreenBalanceUseCase> provider73,
            a_2<UserInteractor> provider74,
            a_2<TaxFeature> provider75,
            a_2<SnackbarManager> provider76,
            a_2<RenbeNoScreenFactory> provider77,
            a_2<BetSettingsFeature> provider78,
            a_2<CouponGeneratorFeature> provider79, a_2<ConfigRepository> provider80, a_2<RulesService> provider81, a_2<AppSettingsManager> provider82, a_2<DepositAnalytics> provider83, a_2<BetService> provider84, a_2<SportService> provider85, a_2<CouponAnalytics> provider86, a_2<BalanceFeature> provider87, a_2<AppScreensProvider> provider88, a_2<LottieConfigurator> provider89, a_2<ResourceManager> provider90, a_2<org.melvorix.ui_common.utils.ErrorHandler> provider91,
            a_2<Router> provider92,
            a_2<NavBarRouter> provider93,
            a_2<String> provider94, a_2<CoroutineDispatchers> provider95,
            a_2<ConnectionObserver> provider96,
            a_2<GetCouponTimerUseCase> provider97,
            a_2<DebugSettings> provider98, a_2<GetRemoteConfigUseCase> provider99) {
        // The arguments pass straight through in the order received. Every source type except
        // String is distinct, so swapping two of them fails to compile, but a slip involving
        // provider94 does not.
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
     * Builds a CouponViewModel directly from ready instances rather than from sources. It lets
     * callers that already hold the dependencies skip the factory fields. The parameter order is
     * the CouponViewModel constructor order, which is also the factory's field order.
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
        // Passes every dependency through in order; str lands in the 94th position. Nothing is
        // checked or cached here, so each call creates a separate CouponViewModel.
        return new CouponViewModel(getCouponTypeUseCase, observeCouponUseCase, getBetEventsUseCase, getCouponBlocksUseCase, getCouponInfoUseCase, getVidUseCase, getOrdersUseCase, getBetEventCountUseCase, getSelectedBlockUseCase, getMinBetSumUseCase, getMaxBetSumUseCase, getBetSumUseCase, setBetSumUseCase, setCouponCurrencyUseCase, getBetLimitsUseCase, updateOrderUseCase, getBlockBetSumsUseCase, setBlockBetSumUseCase, getCouponCoefUseCase, buildCouponItemsUseCase, updateCouponTypeUseCase, errorHandler, getCouponBalanceUseCase, setUpdatedTimeUseCase, isCouponExpiredUseCase, getMakeBetErrorsUseCase, isBetSystemChangedUseCase, setBetSystemUseCase, getBetSystemUseCase, getMoveEventToBlockResultUseCase, moveEventToBlockScenario, getBlockCountUseCase, canDeleteEventFromBlockUseCase, deleteAllBetEventsUseCase, removeBetEventScenario, removeEventFromBlockScenario, replaceCouponEventsUseCase, updateCouponFromResultScenario, getOrderIdUseCase, getActualBalanceIdScenario, observeOrdersUseCase, configureLastBalanceWithCurrencyScenario, getCouponBalanceIdUseCase, getConfiguredCouponBlockItemsScenario, addBlockUseCase, getLastCouponTypeUseCase, updateBetEventsAfterMoveUseCase, clearBlockBetSumsUseCase, getCouponSettingsUseCase, deleteOrderUseCase, getAdvanceBetUseCase, setAdvanceBetUseCase, getPromoCodeUseCase, setPromoCodeUseCase, allRemainEventsAreBonusesUseCase, isCouponEmptyUseCase, getCoefViewTypeUseCase, getCoefCheckTypeUseCase, setCoefCheckTypeUseCase, getProfileUseCase, updateGamesForCouponUseCase, makeBetFeature, getCouponEventsUseCase, removeAllEndEventScenario, hasBlockedEventsUseCase, clearCouponUseCase, getExpressNumberUseCase, setExpressNumberUseCase, addOrderUseCase, getScreenBalanceUseCase, quickBetFeature, getScreenBalanceByTypeScenario, addScreenBalanceUseCase, userInteractor, taxFeature, snackbarManager, renbeNoScreenFactory, betSettingsFeature, couponGeneratorFeature, configRepository, rulesService, appSettingsManager, depositAnalytics, betService, sportService, couponAnalytics, balanceFeature, appScreensProvider, lottieConfigurator, resourceManager, uiErrorHandler, router, navBarRouter, str, coroutineDispatchers, connectionObserver, getCouponTimerUseCase, debugSettings, getRemoteConfigUseCase);
    }

    /**
     * Calls get() on each of the 99 sources on every invocation and builds a new CouponViewModel
     * from the results. Whether those sources hand back shared or fresh objects is decided by each
     * source, not here.
     */
    @Override
    public CouponViewModel get() {
        // Java evaluates these arguments left to right, so the sources are called in field order,
        // from getVidUseCaseProvider to getRemoteConfigUseCase. If one of them throws, the later
        // ones are not called and no view model is built. A null field fails with a
        // NullPointerException at its own position in the list.
        return newInstance(this.getVidUseCaseProvider.get(), this.observeCouponUseCase.get(), this.getBetEventsUseCase.get(), this.getCouponBlocksUseCase.get(), this.getCouponInfoUseCase.get(), this.getVidUseCase.get(), this.getOrdersUseCase.get(), this.getBetEventCountUseCase.get(), this.getSelectedBlockUseCase.get(), this.getMinBetSumUseCase.get(), this.getMaxBetSumUseCase.get(), this.getBetSumUseCase.get(), this.setBetSumUseCase.get(), this.setCouponCurrencyUseCase.get(), this.getBetLimitsUseCase.get(), this.updateOrderUseCase.get(), this.getBlockBetSumsUseCase.get(), this.setBlockBetSumUseCase.get(), this.getCouponCoefUseCase.get(), this.buildCouponItemsUseCase.get(), this.updateCouponTypeUseCase.get(), this.errorHandler.get(), this.getCouponBalanceUseCase.get(), this.setUpdatedTimeUseCase.get(), this.isCouponExpiredUseCase.get(), this.getMakeBetErrorsUseCase.get(), this.isBetSystemChangedUseCase.get(), this.setBetSystemUseCase.get(), this.getBetSystemUseCase.get(), this.getMoveEventToBlockResultUseCase.get(), this.moveEventToBlockScenario.get(), this.getBlockCountUseCase.get(), this.canDeleteEventFromBlockUseCase.get(), this.deleteAllBetEventsUseCase.get(), this.removeBetEventScenario.get(), this.removeEventFromBlockScenario.get(), this.replaceCouponEventsUseCase.get(), this.updateCouponFromResultScenario.get(), this.getOrderIdUseCase.get(), this.getActualBalanceIdScenario.get(), this.observeOrdersUseCase.get(), this.configureLastBalanceWithCurrencyScenario.get(), this.getCouponBalanceIdUseCase.get(), this.getConfiguredCouponBlockItemsScenario.get(), this.addBlockUseCase.get(), this.getLastCouponTypeUseCase.get(), this.updateBetEventsAfterMoveUseCase.get(), this.clearBlockBetSumsUseCase.get(), this.getCouponSettingsUseCase.get(), this.deleteOrderUseCase.get(), this.getAdvanceBetUseCase.get(), this.setAdvanceBetUseCase.get(), this.getPromoCodeUseCase.get(), this.setPromoCodeUseCase.get(), this.allRemainEventsAreBonusesUseCase.get(), this.isCouponEmptyUseCase.get(), this.getCoefViewTypeUseCase.get(), this.getCoefCheckTypeUseCase.get(), this.setCoefCheckTypeUseCase.get(), this.getProfileUseCase.get(), this.updateGamesForCouponUseCase.get(), this.makeBetFeature.get(), this.getCouponEventsUseCase.get(), this.removeAllEndEventScenario.get(), this.hasBlockedEventsUseCase.get(), this.clearCouponUseCase.get(), this.getExpressNumberUseCase.get(), this.setExpressNumberUseCase.get(), this.addOrderUseCase.get(), this.getScreenBalanceUseCase.get(), this.quickBetFeature.get(), this.getScreenBalanceByTypeScenario.get(), this.addScreenBalanceUseCase.get(), this.userInteractor.get(), this.taxFeature.get(), this.snackbarManager.get(), this.renbeNoScreenFactory.get(), this.betSettingsFeature.get(), this.couponGeneratorFeature.get(), this.configRepository.get(), this.rulesService.get(), this.appSettingsManager.get(), this.depositAnalytics.get(), this.betService.get(), this.sportService.get(), this.couponAnalytics.get(), this.balanceFeature.get(), this.appScreensProvider.get(), this.lottieConfigurator.get(), this.resourceManager.get(), this.uiErrorHandler.get(), this.router.get(), this.navBarRouter.get(), this.stringValue.get(), this.coroutineDispatchers.get(), this.connectionObserver.get(), this.getCouponTimerUseCase.get(), this.debugSettings.get(), this.getRemoteConfigUseCase.get());
    }
}
