package store

/** The app's network store as the graph hands it on; its users read nothing from it yet. */
class NetworkStore
