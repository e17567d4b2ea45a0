package aggregatortournaments

/** The tournaments' screens are made by the casino's screen factory. */
typealias TournamentScreenFactory = org.galtalin.aggregator.api.navigation.AggregatorScreenFactory

/** A tournament's links open the casino's screens, made by its screen factory. */
typealias TournamentRouter = org.galtalin.aggregator.api.navigation.AggregatorScreenFactory

/** The countries a tournament is open to come from the country info repository. */
typealias CountryInfoRouter = countries.CountryInfoRepository

/** The tournaments' screens are given by the casino's screen factory. */
typealias TournamentsScreenProvider = org.galtalin.aggregator.api.navigation.AggregatorScreenFactory
