package statisticsettings

/** The statistic core's settings feature: handed to the game delegate, which calls none of its members. */
class SettingsFeature
