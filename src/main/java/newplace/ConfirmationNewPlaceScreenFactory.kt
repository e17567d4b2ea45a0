package newplace

/** Makes the screen that confirms a sign-in from a new place. */
class ConfirmationNewPlaceScreenFactory
