package mappers

import com.melvorix.onexuser.domain.entity.onexgame.BonusGamePreviewResult
import com.melvorix.onexuser.domain.entity.onexgame.GpResult
import com.melvorix.onexuser.domain.entity.onexgame.OneXGamesActionResult
import com.melvorix.onexuser.domain.entity.onexgame.OneXGamesPreviewResponse
import com.melvorix.onexuser.domain.entity.onexgame.WorkStatusEnum
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesTypeCommon
import gamemodels.GameWorkStatus
import org.melvorix.core.data.BonusIdResponse
import org.melvorix.core.data.CombinedGameResult
import org.melvorix.core.data.GameActionResponse
import org.melvorix.core.data.GameBonusResponse
import org.melvorix.core.data.GameWorkStatusResponse
import org.melvorix.core.data.OneXGamesPreviewResult
import org.melvorix.games_section.api.models.GameBonus

/** The id of the bonus made; fails when the answer has none. */
fun mapToBonusId(response: BonusIdResponse): Long = response.bonusId ?: throw IllegalStateException("No bonus id")

/** The user's bonuses; an entry without id is dropped. */
fun mapToGameBonuses(response: List<GameBonusResponse>): List<GameBonus> = response.mapNotNull { bonus ->
    bonus.bonusId?.let { GameBonus(it, bonus.description.orEmpty(), bonus.gameTypeId ?: 0L, bonus.count ?: 0L) }
}

/** A game's work status. */
fun mapToGameWorkStatus(response: GameWorkStatusResponse): GameWorkStatus =
    GameWorkStatus(response.gameId ?: 0L, WorkStatusEnum.fromValue(response.status))

/** The games' promotions; an entry without id is dropped. */
fun mapToGamesActions(response: List<GameActionResponse>): List<OneXGamesActionResult> = response.mapNotNull { action ->
    action.id?.let { OneXGamesActionResult(it, action.title.orEmpty(), action.gameId ?: 0L) }
}

/**
 * The games list: each game's logo under [service], its type (a web game when it is one or must
 * open in a web page), the top ones (flagged hot or best) and the category names.
 */
fun mapToOneXGamesPreviewResult(
    gameResponse: OneXGamesPreviewResponse.Value,
    service: String,
    partitionId: String,
    luckyWheelBonusId: String,
): OneXGamesPreviewResult {
    val bonusGameIds = gameResponse.bonusGames.orEmpty().mapNotNull { it.id }.toSet()
    val games = gameResponse.getGames().orEmpty().mapNotNull { game ->
        val id = game.id ?: return@mapNotNull null
        val forceIFrame = game.forceIFrame == true
        val flag = OneXGamesPreviewResponse.GameFlag.fromValue(game.flag)
        GpResult(
            id,
            game.categoryIds.orEmpty(),
            game.name.orEmpty(),
            flag,
            if (game.web == true) OneXGamesTypeCommon.OneXGamesTypeWeb(id) else OneXGamesTypeCommon.fromGameId(id, forceIFrame),
            service.trimEnd('/') + "/" + game.logo.orEmpty().trimStart('/'),
            game.maintenance == true,
            game.enabled != false,
            flag == OneXGamesPreviewResponse.GameFlag.NEW,
            id.toString() == luckyWheelBonusId,
            game.web != true,
            game.web == true,
            false,
            partitionId,
            luckyWheelBonusId,
            forceIFrame,
            id in bonusGameIds,
        )
    }
    val top = games.filter { it.gameFlag == OneXGamesPreviewResponse.GameFlag.HOT || it.gameFlag == OneXGamesPreviewResponse.GameFlag.BEST }
    val categories = gameResponse.categories.orEmpty().mapNotNull { category -> category.id?.let { it to category.name.orEmpty() } }.toMap()
    return OneXGamesPreviewResult(games, top, categories)
}

/** The games list with the bonus games offered with it. */
fun mapToCombinedGameResult(
    gameResponse: OneXGamesPreviewResponse.Value,
    service: String,
    partitionId: String,
    luckyWheelBonusId: String,
): CombinedGameResult = CombinedGameResult(
    mapToOneXGamesPreviewResult(gameResponse, service, partitionId, luckyWheelBonusId),
    gameResponse.bonusGames.orEmpty().mapNotNull { bonus ->
        bonus.id?.let { BonusGamePreviewResult(it, bonus.name.orEmpty(), service.trimEnd('/') + "/" + bonus.logo.orEmpty().trimStart('/')) }
    },
)
