package favoritesdata

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import org.galtalin.aggregator.api.model.Game

/**
 * The user's favourite casino games as last loaded from the back end, with the changes made
 * since. A list must be loaded first ([needsUpdate] is true until one is saved, and again after
 * [setUpdateRequired]). At most [limit] games fit. One add and one remove run at a time: [isAddAvailable]
 * and [isRemoveAvailable] take the turn, [setAddInProgress]/[setRemoveInProgress] false give it back.
 */
class FavoritesLocalDataSource(private val limit: Int = DEFAULT_LIMIT) {
    private val favorites = MutableStateFlow<List<Game>>(emptyList())
    private val updates = MutableSharedFlow<Unit>(extraBufferCapacity = 16)
    private val updateRequired = AtomicBoolean(true)
    private val addInProgress = AtomicBoolean(false)
    private val removeInProgress = AtomicBoolean(false)

    @Volatile
    private var favoritesChanged = false

    @Volatile
    private var favoritesLoaded = false

    fun getFavorites(): List<Game> = favorites.value

    fun isFavorite(game: Game): Boolean = favorites.value.any { it.id == game.id }

    fun hasFreeSlots(): Boolean = favorites.value.size < limit

    fun isAddAvailable(): Boolean = addInProgress.compareAndSet(false, true)

    fun setAddInProgress(inProgress: Boolean) = addInProgress.set(inProgress)

    fun isRemoveAvailable(): Boolean = removeInProgress.compareAndSet(false, true)

    fun setRemoveInProgress(inProgress: Boolean) = removeInProgress.set(inProgress)

    fun saveFavorite(game: Game) = change { list -> list.filterNot { it.id == game.id } + game }

    fun removeFavorite(gameId: Long) = change { list -> list.filterNot { it.id == gameId } }

    fun saveFavorites(games: List<Game>) = change { games.distinctBy { it.id } }.also { updateRequired.set(false) }

    fun clearFavorites() = change { emptyList() }

    /** The favourites now and after each change. */
    fun observeFavorites(): Flow<List<Game>> = favorites

    /** Emits after each change of the favourites. */
    fun observeFavoriteUpdates(): Flow<Unit> = updates.asSharedFlow()

    fun needsUpdate(): Boolean = updateRequired.get()

    fun setUpdateRequired(required: Boolean) = updateRequired.set(required)

    /** Whether the favourites changed on this device since they were last loaded. */
    fun isFavoritesChanged(): Boolean = favoritesChanged

    fun setFavoritesChanged(changed: Boolean) {
        favoritesChanged = changed
    }

    /** Whether the user's own favourites have been loaded from the back end. */
    fun isFavoritesLoaded(): Boolean = favoritesLoaded

    fun setFavoritesLoaded(loaded: Boolean) {
        favoritesLoaded = loaded
    }

    fun updateLocalDataLoaded(isLoadedOwnFavoritesGames: Boolean) = setFavoritesLoaded(isLoadedOwnFavoritesGames)

    private fun change(update: (List<Game>) -> List<Game>) {
        favorites.update(update)
        updates.tryEmit(Unit)
    }

    companion object {
        /** How many favourites the back end keeps for a user, as the data set says. */
        const val DEFAULT_LIMIT = 30
    }
}
