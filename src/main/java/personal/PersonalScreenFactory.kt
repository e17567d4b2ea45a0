package personal

/** Makes the personal-data screen; handed on to the settings graphs. */
class PersonalScreenFactory
