package org.melvorix.ui_common.renbeno.game_screen.models

/** What a game screen does once it has opened: nothing more, or open the game's video or its zone. */
enum class GameScreenInitialAction {
    NONE,
    VIDEO,
    ZONE,
}
