package uimodel

import org.melvorix.uikit_sport.compose.sport_game_events.model.DsTeamSideUiPosition

/** A row of a game's events list. */
sealed interface EventUiModel {
    /**
     * One event of a game: its team's side, the player (or, without a name, the fallback player),
     * the assistant (none when its id is empty), the event's icon and the centre's titles.
     */
    data class GameEventUiModel(
        val teamSide: DsTeamSideUiPosition,
        val player: EventPlayerUiModel,
        val fallbackPlayer: EventPlayerUiModel,
        val assistant: EventPlayerUiModel,
        val isAssistantInactive: Boolean,
        val eventImage: String,
        val centerTitle: String,
        val centerSubtitle: String,
    ) : EventUiModel
}

/** A player of an event: id, name and picture address. */
data class EventPlayerUiModel(val id: String, val name: String, val image: String)
