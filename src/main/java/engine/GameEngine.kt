package engine

import preferences.ApiDependency

/** The games' engine over the app's public settings, as the graph hands it on; its users read nothing else from it yet. */
class GameEngine(val apiDependency: ApiDependency)
