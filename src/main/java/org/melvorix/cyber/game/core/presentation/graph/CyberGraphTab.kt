/*
 * Defines the graph tabs as subclasses, each with a fixed numeric id and a string key for its
 * title.
 */
package org.melvorix.cyber.game.core.presentation.graph

import strings.ErrorMessageKey

sealed class CyberGraphTab(
    val tabId: Long,
    val title: Int
) {

    class NetWorthTab : CyberGraphTab(
        tabId = 21L,
        title = ErrorMessageKey.cyber_statistic_net_worth
    )

    class ExperienceTab : CyberGraphTab(
        tabId = 22L,
        title = ErrorMessageKey.cyber_statistic_experience
    )

    class WinRateTab : CyberGraphTab(
        tabId = 23L,
        title = ErrorMessageKey.cyber_statistic_win_rate
    )
}
