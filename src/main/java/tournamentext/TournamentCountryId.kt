package tournamentext

import tournamentmodels.Tournament

/** The country whose games the tournament plays (0: any country), as the tournament's games are asked for. */
fun tournamentCountryId(tournament: Tournament): Int = tournament.countryId
