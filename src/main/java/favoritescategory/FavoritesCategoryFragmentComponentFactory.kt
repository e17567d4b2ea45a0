package favoritescategory

import di.ComponentFactory

/** Builds the graph of a favourites category's screen. */
interface FavoritesCategoryFragmentComponentFactory : ComponentFactory
