package org.melvorix.analytics.domain

import java.io.Serializable

/** Analytics of the app's events. */
object AnalyticsEventModel {

    /** The screen that a bet was started from. */
    sealed interface EntryPointType : Serializable {
        data object ChampionshipScreen : EntryPointType
        data object CyberGameScreen : EntryPointType
        data object CyberScreen : EntryPointType
        data object DisciplineScreen : EntryPointType
        data object PopularClassicEsportsScreen : EntryPointType
        data object PopularNewEsportsScreen : EntryPointType
    }
}
