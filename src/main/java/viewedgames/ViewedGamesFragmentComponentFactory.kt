package viewedgames

import di.ComponentFactory

/** Builds the graph of the viewed games tab's screen. */
interface ViewedGamesFragmentComponentFactory : ComponentFactory
