package app.favorites.games

/** Hands out the favourite games screen's graph builder: its create takes the graph's inputs in the component's order. */
object PromoCodeInfo {
    fun factory(): Builder = Builder

    object Builder {
        val create = ::FavoritesGamesComponent
    }
}
