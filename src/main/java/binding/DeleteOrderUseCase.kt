package binding

/** The step handed to the phone-code screen under this placeholder name; the screen calls nothing on it. */
class DeleteOrderUseCase
