package core

/**
 * A feature's page factory, as the app's feature registry keeps it: each factory makes its own
 * page graph for a router (the main screen's one is MainScreenFactory.createScreen).
 */
interface ScreenFactory
