package appsettings

/** The application's own settings on the device (domain, first start). */
class ApplicationSettingsRepository

/** The keys the app signs its requests with. */
class KeysRepository
