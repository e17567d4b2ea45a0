package sms

/** The SMS interactor handed to the phone-code screen under this placeholder name; the screen calls nothing on it. */
class CancelAutoBetUseCase
