package tournamentsdomain

/** The tournaments' actions: taking part in one. */
typealias TournamentsFeature = tournaments.TakePartTournamentsScenario

/** The tournaments' lists: info, tables and games, kept per tournament. */
typealias TournamentsListFeature = tournamentrepositories.TournamentsGamesRepository

/** The tournaments' actions: taking part in one. */
typealias TournamentsActionsFeature = tournaments.TakePartTournamentsScenario
