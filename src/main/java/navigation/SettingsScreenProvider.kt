package navigation

/** The screens that the settings screens open, handed on to the settings graphs. */
class SettingsScreenProvider
