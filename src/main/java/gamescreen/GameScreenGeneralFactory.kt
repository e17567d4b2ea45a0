package gamescreen

/** The factory of the in-house games' screens, by game id. */
typealias GameScreenGeneralFactory = app.casino.screens.GameScreenFactory
