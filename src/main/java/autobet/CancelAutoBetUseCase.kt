package autobet

/** The auto-bet cancel step handed to the phone-code screen and its fragment under this name; neither calls it. */
class CancelAutoBetUseCase
