package gamestatus

/** A game's work status, as the cached games list applies it. */
typealias GameStatus = gamemodels.GameWorkStatus
typealias GameStatusModel = gamemodels.GameWorkStatus
