package betting

/** The user's bet settings on the device. */
class BetSettingsRepository
