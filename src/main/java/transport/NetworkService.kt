package transport

/** The app's network service as the graph hands it on; its users read nothing from it yet. */
class NetworkService
