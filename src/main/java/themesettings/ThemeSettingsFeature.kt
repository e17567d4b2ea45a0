package themesettings

/** The app's theme settings. */
class ThemeSettingsFeature
