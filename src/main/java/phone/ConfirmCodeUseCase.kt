package phone

/** The code confirmation given to the phone-code screen beside CheckCodeUseCase, which does the check. */
class ConfirmCodeUseCase
