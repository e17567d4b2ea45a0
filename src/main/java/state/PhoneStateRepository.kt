package state

/** The phone state store given to the phone-code screen; the screen keeps its state in its own flows. */
class PhoneStateRepository
