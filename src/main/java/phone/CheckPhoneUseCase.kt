package phone

/** The phone check given to the phone-code screen; the number was checked on the screen before. */
class CheckPhoneUseCase
