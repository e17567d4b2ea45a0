package org.melvorix.statistic.game_events.domain

/** The game events use case handed to the main statistic's view model; the screen calls it for nothing. */
class GameEventsUseCase
