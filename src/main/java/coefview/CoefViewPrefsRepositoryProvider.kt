package coefview

/** The user's choice of coefficient view, as the game core's and the markets' graphs take it; the game screens call none of its members yet. */
class CoefViewPrefsRepositoryProvider
