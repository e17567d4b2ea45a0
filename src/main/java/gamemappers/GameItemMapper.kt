package gamemappers

import com.melvorix.onexuser.domain.entity.onexgame.GpResult
import gamemodels.GameItem

/** The list item of the game [game]. */
fun mapToGameItem(game: GpResult): GameItem = GameItem(game.id, game.name, game.logoUrl, game.isEnabled, game.maintenance)
