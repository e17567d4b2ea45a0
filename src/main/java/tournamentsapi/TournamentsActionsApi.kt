package tournamentsapi

/** The actions on a tournament: taking part in it. */
typealias TournamentsActionsApi = tournaments.TakePartTournamentsScenario
