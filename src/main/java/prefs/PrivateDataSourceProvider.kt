package prefs

/** The app's private preferences. */
class PrivateDataSourceProvider
