package onexgames

/** The app's set OneX games tab type use case, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class SetOneXGamesTabTypeUseCase
