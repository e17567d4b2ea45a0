package org.melvorix.cyber.lol.impl.domain.model

/** The side of a LoL map: DIRE is drawn red, RADIANT blue. */
enum class CyberLolRaceModel { RADIANT, DIRE }

/** Where a LoL map stands. */
enum class LolGameStatusModel { MAP_IN_PROGRESS, MAP_FINISHED }
