package favoritegames

import di.ComponentFactory

/** Builds the graph of the favourite games tab's screen. */
interface FavoriteGamesFragmentComponentFactory : ComponentFactory
