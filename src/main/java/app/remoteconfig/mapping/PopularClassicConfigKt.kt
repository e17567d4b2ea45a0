/*
 * Builds PopularClassicConfig from a RemoteConfig, turning nullable flags into Booleans,
 * defaulting the visible count to 20 when unset, and mapping the string list popularTabsNew to
 * PopularClassicTabType values. Unknown tab strings are dropped, and the xgames, casino and
 * virtual entries are kept only when their matching has-flag is true. In demo mode every value,
 * including those has-flags, comes from the demo config when set there and from the receiver
 * otherwise.
 */
package app.remoteconfig.mapping

import config.RemoteConfig
import model.PopularClassicConfig
import org.melvorix.remoteconfig.domain.models.PopularClassicTabType

public fun RemoteConfig.toPopularClassicConfig(demoMode: Boolean, demoConfig: RemoteConfig?): PopularClassicConfig {
    // Without an active demo config only the receiver is read. Tab order follows popularTabsNew,
    // because mapNotNull keeps the order while dropping null results.
    if (!demoMode || demoConfig == null) {
        return PopularClassicConfig(
            availableLiveChampsDayExpress = this.availableLiveChampsDayExpress == true,
            availableLineChampsDayExpress = this.availableLineChampsDayExpress == true,
            dayExpressVisibleCount = this.dayExpressVisibleCount ?: 20,
            popularClassicTabs = this.popularTabs ?: emptyList(),
            takeCoefView = this.takeCoefView == true,
            popularClassicPromotion = this.popularPromotion == true,
            popularClassicTabsNew = this.popularTabsNew?.mapNotNull<String, PopularClassicTabType> { item ->
                when (item) {
                    "live" -> PopularClassicTabType.LIVE_GAMES
                    "line" -> PopularClassicTabType.LINE_GAMES
                    "cyber" -> PopularClassicTabType.CYBER
                    "xgames" -> if (this.hasXGames == true) {
                        PopularClassicTabType.ONE_X_GAMES
                    } else {
                        // A null result removes the entry, so an "xgames" tab is left out when
                        // hasXGames is false or unset.
                        null
                    }

                    "casino" -> if (this.hasCasino == true) {
                        // Both "casino" and "virtual" map to AGGREGATOR, and mapNotNull does not
                        // remove duplicates. A list holding both strings with both flags true
                        // therefore yields AGGREGATOR twice.
                        PopularClassicTabType.AGGREGATOR
                    } else {
                        null
                    }

                    "express" -> PopularClassicTabType.DAY_EXPRESS
                    "live_champs" -> PopularClassicTabType.LIVE_CHAMPS
                    "line_champs" -> PopularClassicTabType.LINE_CHAMPS
                    "virtual" -> if (this.hasVirtual == true) {
                        PopularClassicTabType.AGGREGATOR
                    } else {
                        null
                    }

                    else -> null
                }
            } ?: emptyList<PopularClassicTabType>()
        )
    }
    // Values set in the demo config take precedence; missing ones fall back to this config.
    val availableLiveChampsDayExpress = (demoConfig.availableLiveChampsDayExpress ?: this.availableLiveChampsDayExpress) == true
    val availableLineChampsDayExpress = (demoConfig.availableLineChampsDayExpress ?: this.availableLineChampsDayExpress) == true
    // The default of 20 applies only when both configs leave the count unset; a demo value of 0 is
    // kept as 0.
    val dayExpressVisibleCount = demoConfig.dayExpressVisibleCount ?: this.dayExpressVisibleCount ?: 20
    val takeCoefView = (demoConfig.takeCoefView ?: this.takeCoefView) == true
    val popularClassicPromotion = (demoConfig.popularPromotion ?: this.popularPromotion) == true
    val popularClassicTabs = demoConfig.popularTabs ?: this.popularTabs ?: emptyList()
    // The raw string list is chosen as a whole before mapping, so a demo list replaces the
    // receiver's list instead of merging with it. Example: demo ["live","xgames"] with demo
    // hasXGames null and receiver hasXGames true gives [LIVE_GAMES, ONE_X_GAMES].
    val popularClassicTabsNew = demoConfig.popularTabsNew ?: this.popularTabsNew
    val newTabs = popularClassicTabsNew?.mapNotNull { item ->
        when (item) {
            "live" -> PopularClassicTabType.LIVE_GAMES
            "line" -> PopularClassicTabType.LINE_GAMES
            "cyber" -> PopularClassicTabType.CYBER
            "xgames" -> if ((demoConfig.hasXGames ?: this.hasXGames) == true) PopularClassicTabType.ONE_X_GAMES else null
            "casino" -> if ((demoConfig.hasCasino ?: this.hasCasino) == true) {
                PopularClassicTabType.AGGREGATOR
            } else {
                null
            }

            "express" -> PopularClassicTabType.DAY_EXPRESS
            "live_champs" -> PopularClassicTabType.LIVE_CHAMPS
            "line_champs" -> PopularClassicTabType.LINE_CHAMPS
            "virtual" -> if ((demoConfig.hasVirtual ?: this.hasVirtual) == true) {
                PopularClassicTabType.AGGREGATOR
            } else {
                null
            }

            else -> null
        }
    } ?: emptyList()
    return PopularClassicConfig(
        availableLiveChampsDayExpress = availableLiveChampsDayExpress,
        availableLineChampsDayExpress = availableLineChampsDayExpress,
        dayExpressVisibleCount = dayExpressVisibleCount,
        popularClassicTabs = popularClassicTabs,
        takeCoefView = takeCoefView,
        popularClassicPromotion = popularClassicPromotion,
        popularClassicTabsNew = newTabs
    )
}
