package appsettings

/** The app settings given to the call-order screen; it reads none. */
class AppSettingsManager
