package model

/** The app's main switches, as the remote config sets them. */
data class MainConfig(
    val makeTestCall: Boolean,
    val availableFastBet: Boolean,
    val availableHistoryScreen: Boolean,
    val availableDraveNorScreen: Boolean,
    val availableExternalBalance: Boolean,
    val availableDeleteCoupon: Boolean,
    val availableHistoryForUserWithBalance: Boolean,
    val availableUpdateCoupon: Boolean,
    val availableVip3DSecurity: Boolean,
    val availableServiceModule: Boolean,
    val availableDiceMenuR8: Boolean,
    val availablePushInfo: Boolean,
    val availableSaleBet: Boolean,
    val availableReturnBet: Boolean,
    val availableEditCouponDIalog: Boolean,
    val availableSameEventDialog: Boolean,
    val availableMultiBets: Boolean,
    val availableSimpleEvents: Boolean,
    val availableSpor1KStatus: Boolean,
    val sport1KImageList: List<Long>,
    val availableSport1KLiveScreenPromotion: Boolean,
    val availableSport1KLinesScreenPromotion: Boolean,
    val availableSport1KPopularLinesScreenPromotion: Boolean,
)
