package tournaments

/** The tournaments' info, tables and games, kept per tournament. */
typealias TournamentsListRepository = tournamentrepositories.TournamentsGamesRepository
