package screens

/** The screens that the personal data screen opens beside its own (it only passes them on). */
class ScreenFactory
