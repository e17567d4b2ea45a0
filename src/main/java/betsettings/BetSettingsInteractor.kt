package betsettings

/** The user's bet settings as screens read them. The bet constructor's graph takes it and calls none of its members. */
class BetSettingsInteractor
