package entrypoint

import org.melvorix.analytics.domain.AnalyticsEventModel

/** The bet's source as the back end counts it: the screen the outcome was picked on (0: any other). */
fun getBetSource(entryPointType: AnalyticsEventModel.EntryPointType): Int = when (entryPointType) {
    AnalyticsEventModel.EntryPointType.ChampionshipScreen -> 1
    AnalyticsEventModel.EntryPointType.CyberGameScreen, AnalyticsEventModel.EntryPointType.CyberScreen,
    AnalyticsEventModel.EntryPointType.DisciplineScreen -> 2
    AnalyticsEventModel.EntryPointType.PopularClassicEsportsScreen, AnalyticsEventModel.EntryPointType.PopularNewEsportsScreen -> 3
    is AnalyticsEventModel.EntryPointType.SpecialEventScreenSection -> 4
    AnalyticsEventModel.EntryPointType.GameScreen -> 0
}
