package games.entity

/** The game view's names for the games' models (the same classes). */
typealias GameItem = gamemodels.FavoriteGame
typealias GameStatusItem = gamemodels.GameItem
typealias GameStatus = gamemodels.GameWorkStatus
