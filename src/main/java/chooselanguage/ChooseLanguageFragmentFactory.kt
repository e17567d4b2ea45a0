package chooselanguage

/** Makes the screen where the user chooses the app's language. */
class ChooseLanguageFragmentFactory
