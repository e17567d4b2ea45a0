package screens

/** The screens handed to the wallet dialog; it opens only the SMS dialog of its own package, so this holds nothing. */
class ScreenDependency
