package game

/** The games' command and config, as the core data imports them. */
typealias GameCommand = games.model.GameCommand
typealias GameConfig = games.model.GameConfig
