package tournaments

/** The tournaments' actions: the user takes part in one. */
typealias TournamentActionsRepository = TakePartTournamentsScenario
