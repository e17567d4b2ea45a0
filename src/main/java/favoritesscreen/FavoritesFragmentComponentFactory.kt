package favoritesscreen

import di.ComponentFactory

/** Builds the graph of the favourites screen's screen. */
interface FavoritesFragmentComponentFactory : ComponentFactory
