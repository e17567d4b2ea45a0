package request

/** The games' dependency as the graph hands it on; its users read nothing from it yet. */
class GameDependency
