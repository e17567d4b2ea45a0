package storage

/** The app's storage service as the graph hands it on; its users read nothing from it yet. */
class StorageService
