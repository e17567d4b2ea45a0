/*
 * Builds PopularTabConfig from a RemoteConfig by the same rules as the classic variant. Nullable
 * flags become Booleans, an unset visible count becomes 20, and popularTabsNew strings become
 * PopularTabType values. The recognised strings are top, sport, esports, casino, virtual and
 * xgames. The last three are kept only when their has-flag is true, and any other string is
 * dropped. In demo mode each value and each has-flag comes from the demo config when set,
 * otherwise from the receiver.
 */
package app.remoteconfig.mapping

import config.RemoteConfig
import model.PopularTabConfig
import org.melvorix.remoteconfig.domain.models.PopularTabType

public fun RemoteConfig.toPopularTabConfig(demoMode: Boolean, demoConfig: RemoteConfig?): PopularTabConfig {
    // In normal mode only the receiver is read. "esports" maps to CYBER, and both an empty and a
    // null popularTabsNew give an empty list.
    if (!demoMode || demoConfig == null) {
        return PopularTabConfig(
            availableLiveChampsDayExpress = this.availableLiveChampsDayExpress == true,
            availableLineChampsDayExpress = this.availableLineChampsDayExpress == true,
            dayExpressVisibleCount = this.dayExpressVisibleCount ?: 20,
            popularTabs = this.popularTabs ?: emptyList(),
            takeCoefView = this.takeCoefView == true,
            popularTabPromotion = this.popularPromotion == true,
            popularTabTabsNew = this.popularTabsNew?.mapNotNull<String, PopularTabType> { item ->
                when (item) {
                    "top" -> PopularTabType.TOP
                    "sport" -> PopularTabType.SPORT
                    "esports" -> PopularTabType.CYBER
                    "casino" -> if (this.hasCasino == true) {
                        // "casino" and "virtual" both map to AGGREGATOR, so with both strings
                        // present and both flags true, the list holds AGGREGATOR twice.
                        PopularTabType.AGGREGATOR
                    } else {
                        null
                    }

                    "virtual" -> if (this.hasVirtual == true) {
                        PopularTabType.AGGREGATOR
                    } else {
                        null
                    }

                    "xgames" -> if (this.hasXGames == true) {
                        PopularTabType.ONE_X_GAMES
                    } else {
                        null
                    }

                    else -> null
                }
            } ?: emptyList<PopularTabType>()
        )
    }
    // Values set in the demo config take precedence; missing ones fall back to this config.
    val availableLiveChampsDayExpress = (demoConfig.availableLiveChampsDayExpress ?: this.availableLiveChampsDayExpress) == true
    val availableLineChampsDayExpress = (demoConfig.availableLineChampsDayExpress ?: this.availableLineChampsDayExpress) == true
    // The value 20 is used only when neither config sets the count.
    val dayExpressVisibleCount = demoConfig.dayExpressVisibleCount ?: this.dayExpressVisibleCount ?: 20
    val takeCoefView = (demoConfig.takeCoefView ?: this.takeCoefView) == true
    val popularTabPromotion = (demoConfig.popularPromotion ?: this.popularPromotion) == true
    val popularTabs = demoConfig.popularTabs ?: this.popularTabs ?: emptyList()
    // A demo list replaces the receiver's list as a whole. Example: demo ["top","casino","foo"]
    // with demo hasCasino false and receiver hasCasino true gives [TOP], because the explicit demo
    // false wins and "foo" is unknown.
    val popularTabTabsNew = demoConfig.popularTabsNew ?: this.popularTabsNew
    val newTabs = popularTabTabsNew?.mapNotNull { item ->
        when (item) {
            "top" -> PopularTabType.TOP
            "sport" -> PopularTabType.SPORT
            "esports" -> PopularTabType.CYBER
            "casino" -> if ((demoConfig.hasCasino ?: this.hasCasino) == true) {
                PopularTabType.AGGREGATOR
            } else {
                null
            }

            "virtual" -> if ((demoConfig.hasVirtual ?: this.hasVirtual) == true) {
                PopularTabType.AGGREGATOR
            } else {
                null
            }

            "xgames" -> if ((demoConfig.hasXGames ?: this.hasXGames) == true) {
                PopularTabType.ONE_X_GAMES
            } else {
                null
            }

            else -> null
        }
    } ?: emptyList()
    // This call and the early return must list the same fields, so both branches produce the same
    // shape of config.
    return PopularTabConfig(
        availableLiveChampsDayExpress = availableLiveChampsDayExpress,
        availableLineChampsDayExpress = availableLineChampsDayExpress,
        dayExpressVisibleCount = dayExpressVisibleCount,
        popularTabs = popularTabs,
        takeCoefView = takeCoefView,
        popularTabPromotion = popularTabPromotion,
        popularTabTabsNew = newTabs
    )
}
