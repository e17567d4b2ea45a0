package org.melvorix.uikit_sport.compose.sport_game_events.model

/** The side of a game's row a team's events are drawn on. */
enum class DsTeamSideUiPosition { LEFT, RIGHT }
