package gameevents

/** The game events store handed to the main statistic's view model; the screen reads no events through it. */
class GameEventsRepository
