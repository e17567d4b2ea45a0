package makebet

/** The bet settings feature of the settings screens. */
class SettingsMakeBetFeature
