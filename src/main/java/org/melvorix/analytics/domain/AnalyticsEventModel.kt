package org.melvorix.analytics.domain

import java.io.Serializable

/** An analytics event of the app: what it is about ([eventId]), the screen it came from and its [eventType]. */
class AnalyticsEventModel(val eventId: String, val entryPointType: EntryPointType, val eventType: EventType) {

    /** The kind of an event. */
    enum class EventType { BET_EVENT }

    /** The screen that a bet was started from. */
    sealed interface EntryPointType : Serializable {
        data object ChampionshipScreen : EntryPointType
        data object CyberGameScreen : EntryPointType
        data object CyberScreen : EntryPointType
        data object DisciplineScreen : EntryPointType
        /** A sport game's screen (its markets). */
        data object GameScreen : EntryPointType
        data object PopularClassicEsportsScreen : EntryPointType
        data object PopularNewEsportsScreen : EntryPointType

        /** A section of a special event's screen. */
        sealed interface SpecialEventScreenSection : EntryPointType {
            /** The special event [eventId]'s games. */
            data class SportGamesEntryPoint(val eventId: Int) : SpecialEventScreenSection
        }
    }
}
