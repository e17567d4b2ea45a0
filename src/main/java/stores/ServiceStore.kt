package stores

/** The app's service store as the graph hands it on; its users read nothing from it yet. */
class ServiceStore
