/*
 * Builds the app's MainConfig from a RemoteConfig whose fields are nullable, turning each flag
 * into a plain Boolean and the image list into a non-null list. Outside demo mode, or when no demo
 * config is given, every value comes straight from the receiver, with null read as false or as an
 * empty list. In demo mode each value is taken from the demo config when it is set there and from
 * the receiver otherwise, so the demo config acts as a per-field overlay.
 */
package app.remoteconfig.mapping

import config.RemoteConfig
import model.MainConfig

/**
 * demoConfig is read only when demoMode is true. A non-null demoConfig with demoMode false has no
 * effect, and a null demoConfig with demoMode true behaves like normal mode.
 */
public fun RemoteConfig.toMainConfig(demoMode: Boolean, demoConfig: RemoteConfig?): MainConfig {
    // Comparing with == true turns each nullable Boolean into a strict one: null and false both
    // become false, and only an explicit true becomes true.
    if (!demoMode || demoConfig == null) {
        return MainConfig(
            makeTestCall = this.makeTestCall == true,
            availableFastBet = this.availableFastBet == true,
            availableHistoryScreen = this.availableHistoryScreen == true,
            availableDraveNorScreen = this.availableDraveNorScreen == true,
            availableExternalBalance = this.availableExternalBalance == true,
            availableDeleteCoupon = this.availableDeleteCoupon == true,
            availableHistoryForUserWithBalance = this.availableHistoryForUserWithBalance == true,
            availableUpdateCoupon = this.availableUpdateCoupon == true,
            availableVip3DSecurity = this.availableVip3DSecurity == true,
            availableServiceModule = this.availableServiceModule == true,
            availableDiceMenuR8 = this.availableDiceMenu == true,
            availablePushInfo = this.availablePushInfo == true,
            availableSaleBet = this.availableSaleBet == true,
            availableReturnBet = this.availableReturnBet == true,
            availableEditCouponDIalog = this.availableEditCouponDialog == true,
            availableSameEventDialog = this.availableSameEventDialog == true,
            availableMultiBets = this.availableMultiBets == true,
            availableSimpleEvents = this.availableSimpleEvents == true,
            availableSpor1KStatus = this.availableSport1KStatus == true,
            sport1KImageList = this.sport1KImageList ?: emptyList<Long>(),
            availableSport1KLiveScreenPromotion = this.availableSport1KLiveScreenPromotion == true,
            availableSport1KLinesScreenPromotion = this.availableSport1KLinesScreenPromotion == true,
            availableSport1KPopularLinesScreenPromotion = this.availableSport1KPopularLinesScreenPromotion == true
        )
    }
    // Values set in the demo config take precedence; missing ones fall back to this config.
    val makeTestCall = (demoConfig.makeTestCall ?: this.makeTestCall) == true
    // Because ?: falls back only on null, an explicit false in the demo config overrides true
    // here. Demo false and receiver true gives false; demo null and receiver true gives true; both
    // null gives false.
    val availableFastBet = (demoConfig.availableFastBet ?: this.availableFastBet) == true
    val availableHistoryScreen = (demoConfig.availableHistoryScreen ?: this.availableHistoryScreen) == true
    val availableDraveNorScreen = (demoConfig.availableDraveNorScreen ?: this.availableDraveNorScreen) == true
    val availableExternalBalance = (demoConfig.availableExternalBalance ?: this.availableExternalBalance) == true
    val availableDeleteCoupon = (demoConfig.availableDeleteCoupon ?: this.availableDeleteCoupon) == true
    val availableHistoryForUserWithBalance = (demoConfig.availableHistoryForUserWithBalance ?: this.availableHistoryForUserWithBalance) == true
    val availableUpdateCoupon = (demoConfig.availableUpdateCoupon ?: this.availableUpdateCoupon) == true
    val availableVip3DSecurity = (demoConfig.availableVip3DSecurity ?: this.availableVip3DSecurity) == true
    val availableServiceModule = (demoConfig.availableServiceModule ?: this.availableServiceModule) == true
    // The source field availableDiceMenu feeds the target availableDiceMenuR8, so renaming either
    // side must keep this pairing.
    val availableDiceMenuR8 = (demoConfig.availableDiceMenu ?: this.availableDiceMenu) == true
    val availablePushInfo = (demoConfig.availablePushInfo ?: this.availablePushInfo) == true
    val availableSaleBet = (demoConfig.availableSaleBet ?: this.availableSaleBet) == true
    val availableReturnBet = (demoConfig.availableReturnBet ?: this.availableReturnBet) == true
    val availableEditCouponDIalog = (demoConfig.availableEditCouponDialog ?: this.availableEditCouponDialog) == true
    val availableSameEventDialog = (demoConfig.availableSameEventDialog ?: this.availableSameEventDialog) == true
    val availableMultiBets = (demoConfig.availableMultiBets ?: this.availableMultiBets) == true
    val availableSimpleEvents = (demoConfig.availableSimpleEvents ?: this.availableSimpleEvents) == true
    // The source field availableSport1KStatus feeds the target availableSpor1KStatus; the two
    // names differ.
    val availableSpor1KStatus = (demoConfig.availableSport1KStatus ?: this.availableSport1KStatus) == true
    // The list is not merged. A non-null demo list, even an empty one, replaces the receiver's
    // list entirely, and only when both are null does the result become an empty list.
    val sport1KImageList = demoConfig.sport1KImageList ?: this.sport1KImageList ?: emptyList<Long>()
    val availableSport1KLiveScreenPromotion = (demoConfig.availableSport1KLiveScreenPromotion ?: this.availableSport1KLiveScreenPromotion) == true
    val availableSport1KLinesScreenPromotion = (demoConfig.availableSport1KLinesScreenPromotion ?: this.availableSport1KLinesScreenPromotion) == true
    val availableSport1KPopularLinesScreenPromotion = (demoConfig.availableSport1KPopularLinesScreenPromotion ?: this.availableSport1KPopularLinesScreenPromotion) == true
    // Every field is passed here as well as in the early return above, so a new RemoteConfig flag
    // has to be added to both constructor calls to appear in both modes.
    return MainConfig(
        makeTestCall = makeTestCall,
        availableFastBet = availableFastBet,
        availableHistoryScreen = availableHistoryScreen,
        availableDraveNorScreen = availableDraveNorScreen,
        availableExternalBalance = availableExternalBalance,
        availableDeleteCoupon = availableDeleteCoupon,
        availableHistoryForUserWithBalance = availableHistoryForUserWithBalance,
        availableUpdateCoupon = availableUpdateCoupon,
        availableVip3DSecurity = availableVip3DSecurity,
        availableServiceModule = availableServiceModule,
        availableDiceMenuR8 = availableDiceMenuR8,
        availablePushInfo = availablePushInfo,
        availableSaleBet = availableSaleBet,
        availableReturnBet = availableReturnBet,
        availableEditCouponDIalog = availableEditCouponDIalog,
        availableSameEventDialog = availableSameEventDialog,
        availableMultiBets = availableMultiBets,
        availableSimpleEvents = availableSimpleEvents,
        availableSpor1KStatus = availableSpor1KStatus,
        sport1KImageList = sport1KImageList,
        availableSport1KLiveScreenPromotion = availableSport1KLiveScreenPromotion,
        availableSport1KLinesScreenPromotion = availableSport1KLinesScreenPromotion,
        availableSport1KPopularLinesScreenPromotion = availableSport1KPopularLinesScreenPromotion
    )
}
