package game

import org.melvorix.dravenor.edit_event.data.GameEventsApi

/** The games feature as the edit-event screen uses it: the back end's markets of a game. */
interface GameFeature {
    fun gameEventsApi(): GameEventsApi
}
