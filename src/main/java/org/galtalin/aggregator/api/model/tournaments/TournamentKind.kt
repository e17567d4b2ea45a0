package org.galtalin.aggregator.api.model.tournaments

/** Who runs a casino tournament: the casino itself ([CRM], the user enrolls in the app) or a game [PROVIDER]. */
enum class TournamentKind { CRM, PROVIDER }
