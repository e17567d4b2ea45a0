package remoteconfigmodels

/**
 * The app's settings that the back end hands out: which features are on and how screens look.
 * Every value has a default, the config that the app runs with until the back end's one is
 * loaded; a value the back end leaves out keeps its default.
 */
data class RemoteConfigModel(
    val isBettingDisabled: Boolean = false,
    val featureEnabled: Boolean = false,
    val accountControlStyle: String = "",
    val bannerStyle: String = "",
    val gameCardStyle: String = "",
    val vipCashbackStyle: String = "",
    val hasLocalizedPartnersBanners: Boolean = false,
    val hasAggregatorPlayerTasks: Boolean = false,
    val hasDailyTasks: Boolean = false,
    val hasDailyTasksWidget: Boolean = false,
    val dailyTasksPromoEnabled: Boolean = false,
    val hasGameInsights: Boolean = false,
    val hasSingleBetVipTax: Boolean = false,
    val isGameLaunchEnabled: Boolean = false,
    /** Championships of special events, whose games get the event's background. */
    val specialEventChampIds: List<Long> = emptyList(),
    val isOldAndroidTipEnabled: Boolean = false,
    val isRemoteFlowEnabled: Boolean = false,
    /** Whether a sport game opens in the classic game screen. */
    val classicGameScreen: Boolean = false,
    val aggregatorOnboarding: Boolean = false,
    val popularOldOsTip: Boolean = false,
    val tipsEnabled: Boolean = false,
    val aggregatorSettings: AggregatorSettings = AggregatorSettings(),
    val makeBetSettings: MakeBetSettings = MakeBetSettings(),
    val vipCashbackSettings: VipCashbackSettings = VipCashbackSettings(),
    val virtual: SectionConfig = SectionConfig(),
    val xGames: remoteconfig.XGamesConfigModel = remoteconfig.XGamesConfigModel(),
    val backgroundVideo: BackgroundVideoSettings = BackgroundVideoSettings(),
) {
    fun getXGamesConfig(): remoteconfig.XGamesConfigModel = xGames

    fun hasAggregatorOnboarding(): Boolean = aggregatorOnboarding

    fun hasPopularOldOsTip(): Boolean = popularOldOsTip

    fun isTipsEnabled(): Boolean = tipsEnabled

    fun isDailyTasksEnabled(): Boolean = hasDailyTasks

    fun isTaskEnabled(): Boolean = hasDailyTasks

    fun isWidgetEnabled(): Boolean = hasDailyTasksWidget

    fun isDailyTasksPromoEnabled(): Boolean = dailyTasksPromoEnabled

    /** Whether the feature under test is on. */
    fun isEnabled(): Boolean = featureEnabled

    /** A section of the menu, shown or hidden. */
    data class SectionConfig(val enabled: Boolean = false) {
        fun isEnabled(): Boolean = enabled
    }

    data class AggregatorSettings(val showGameLabels: Boolean = false)

    data class MakeBetSettings(
        val isAdvanceEnabled: Boolean = false,
        val isAutoMaxAllowed: Boolean = false,
        val hyperBonus: hyperbonus.HyperBonusModel = hyperbonus.HyperBonusModel(0.0, 0.0, 0.0),
    )

    data class VipCashbackSettings(val isEnabled: Boolean = false)

    /** The background video's files by country code, and the urls shown in place of kept ones. */
    data class BackgroundVideoSettings(
        val countries: Map<String, models.BackgroundCountryUrls> = emptyMap(),
        val fallback: models.BackgroundVideoUrls = models.BackgroundVideoUrls(),
    )
}
