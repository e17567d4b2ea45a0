package org.melvorix.statistic.statistic_core.presentation.delegates

import router.Router

/** The game that statistic screens are about: leaving its statistic returns to where it was opened from. */
class GameDelegate(
    private val appSettingsFeature: appsettings.AppSettingsFeature,
    private val router: Router,
    val gameId: Long,
    private val resourceFeature: resourcefeature.ResourceFeature,
    private val settingsFeature: statisticsettings.SettingsFeature,
) {
    fun onBackClick() = router.exit()
}
