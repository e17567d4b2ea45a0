package gamespreview

import com.melvorix.onexuser.domain.entity.onexgame.OneXGamesPreviewResponse
import network.ServiceGenerator
import org.melvorix.core.data.OneXGamesApi
import requestparams.RequestParamsDataSource

/** Loads the in-house games' previews for the user's country and language and keeps them. */
class GamesPreviewUseCase(
    private val serviceGenerator: ServiceGenerator,
    private val requestParams: RequestParamsDataSource,
) {
    @Volatile
    private var games: List<OneXGamesPreviewResponse.Game> = emptyList()

    /** The kept previews, empty before the first load. */
    fun games(): List<OneXGamesPreviewResponse.Game> = games

    suspend operator fun invoke(): List<OneXGamesPreviewResponse.Game> =
        serviceGenerator.getService(OneXGamesApi::class).getGamesPreview(
            requestParams.getToken().takeIf { it.isNotEmpty() },
            requestParams.getRefId(),
            requestParams.getLanguage(),
            requestParams.getSource(),
            requestParams.getGroupId(),
            requestParams.getCountryId(),
        ).getValue()?.getGames().orEmpty().also { games = it }
}
