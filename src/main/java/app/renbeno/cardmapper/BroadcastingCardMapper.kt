/*
 * Turns a game broadcast model into a video broadcasting card. A video config is built first and
 * then handed to a BROADCASTING card model, together with params holding the broadcast's game,
 * sport, video and sub-game identifiers and its live and finished flags.
 */
package app.renbeno.cardmapper

import broadcast.GameBroadcastModel
import org.melvorix.game_broadcasting.api.presentation.models.GameBroadcastingParams
import org.melvorix.game_broadcasting.api.presentation.models.GameVideoUiConfig
import org.melvorix.renbeno.advanced.impl.presentation.models.CardInfoGame
import org.melvorix.renbeno.advanced.impl.presentation.models.CardVideoBroadcastingUiModel
import uikit.DimenRes

fun GameBroadcastModel.toBroadcastingCardInfo(): CardVideoBroadcastingUiModel {
    // Every card gets the same config: a 16:9 ratio and a 16 corner radius, with the two -1 values
    // passed as they stand.
    return GameVideoUiConfig(
        GameVideoUiConfig.RatioType.RATIO_16_9.value,
        DimenRes.corner_radius_16,
        -1,
        -1,
    ).let {
        CardVideoBroadcastingUiModel(
            type = CardInfoGame.Type.BROADCASTING,
            params = GameBroadcastingParams(
                broadcastInfo().gameId(),
                broadcastInfo().isLive(),
                broadcastInfo().isFinished(),
                broadcastInfo().sportId(),
                broadcastInfo().videoType(),
                broadcastInfo().videoId(),
                broadcastInfo().subGameId()
            ),
            gameConfig = it
        )
    }
}
