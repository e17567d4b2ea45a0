package r30

import org.melvorix.core.data.data_source.CombinedGamesDataSource

/** Removes the in-house games' info kept in [dataSource] (names and texts are in the app's language). */
class ClearAllGamesInfoUseCase(private val dataSource: CombinedGamesDataSource) {
    operator fun invoke() = dataSource.clearGamesInfo()
}

/** Removes the in-house games' actions kept in [dataSource]. */
class ClearGamesActionInfoUseCase(private val dataSource: CombinedGamesDataSource) {
    operator fun invoke() = dataSource.clearGameActions()
}
