package config

import com.google.gson.annotations.SerializedName

/**
 * The remote config as the back end sends it: each value null when the back end leaves it out.
 * The app's configs are made from it by the mappings of app.remoteconfig.mapping.
 */
data class RemoteConfig(
    @SerializedName("makeTestCall") val makeTestCall: Boolean? = null,
    @SerializedName("availableFastBet") val availableFastBet: Boolean? = null,
    @SerializedName("availableHistoryScreen") val availableHistoryScreen: Boolean? = null,
    @SerializedName("availableDraveNorScreen") val availableDraveNorScreen: Boolean? = null,
    @SerializedName("availableExternalBalance") val availableExternalBalance: Boolean? = null,
    @SerializedName("availableDeleteCoupon") val availableDeleteCoupon: Boolean? = null,
    @SerializedName("availableHistoryForUserWithBalance") val availableHistoryForUserWithBalance: Boolean? = null,
    @SerializedName("availableUpdateCoupon") val availableUpdateCoupon: Boolean? = null,
    @SerializedName("availableVip3DSecurity") val availableVip3DSecurity: Boolean? = null,
    @SerializedName("availableServiceModule") val availableServiceModule: Boolean? = null,
    @SerializedName("availableDiceMenu") val availableDiceMenu: Boolean? = null,
    @SerializedName("availablePushInfo") val availablePushInfo: Boolean? = null,
    @SerializedName("availableSaleBet") val availableSaleBet: Boolean? = null,
    @SerializedName("availableReturnBet") val availableReturnBet: Boolean? = null,
    @SerializedName("availableEditCouponDialog") val availableEditCouponDialog: Boolean? = null,
    @SerializedName("availableSameEventDialog") val availableSameEventDialog: Boolean? = null,
    @SerializedName("availableMultiBets") val availableMultiBets: Boolean? = null,
    @SerializedName("availableSimpleEvents") val availableSimpleEvents: Boolean? = null,
    @SerializedName("availableSport1KStatus") val availableSport1KStatus: Boolean? = null,
    @SerializedName("availableSport1KLiveScreenPromotion") val availableSport1KLiveScreenPromotion: Boolean? = null,
    @SerializedName("availableSport1KLinesScreenPromotion") val availableSport1KLinesScreenPromotion: Boolean? = null,
    @SerializedName("availableSport1KPopularLinesScreenPromotion") val availableSport1KPopularLinesScreenPromotion: Boolean? = null,
    @SerializedName("availableLiveChampsDayExpress") val availableLiveChampsDayExpress: Boolean? = null,
    @SerializedName("availableLineChampsDayExpress") val availableLineChampsDayExpress: Boolean? = null,
    @SerializedName("takeCoefView") val takeCoefView: Boolean? = null,
    @SerializedName("popularPromotion") val popularPromotion: Boolean? = null,
    @SerializedName("hasXGames") val hasXGames: Boolean? = null,
    @SerializedName("hasCasino") val hasCasino: Boolean? = null,
    @SerializedName("hasVirtual") val hasVirtual: Boolean? = null,
    @SerializedName("sport1KImageList") val sport1KImageList: List<Long>? = null,
    @SerializedName("dayExpressVisibleCount") val dayExpressVisibleCount: Int? = null,
    @SerializedName("popularTabs") val popularTabs: List<String>? = null,
    @SerializedName("popularTabsNew") val popularTabsNew: List<String>? = null,
)
