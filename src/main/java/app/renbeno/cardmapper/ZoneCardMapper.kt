/*
 * Turns a game broadcast model into a ZONE card, copying the broadcast's game, sport, video and
 * sub-game identifiers and its live and finished flags into the card's params.
 */
package app.renbeno.cardmapper

import broadcast.GameBroadcastModel
import org.melvorix.game_broadcasting.api.presentation.models.GameBroadcastingParams
import org.melvorix.renbeno.advanced.impl.presentation.models.CardInfoGame
import org.melvorix.renbeno.advanced.impl.presentation.models.CardZoneBroadcastingUiModel

/**
 * Unlike the video broadcasting card, no video config is attached here.
 */
fun GameBroadcastModel.toZoneCardInfo(): CardZoneBroadcastingUiModel {
    return CardZoneBroadcastingUiModel(
        type = CardInfoGame.Type.ZONE,
        params = GameBroadcastingParams(
            broadcastInfo().gameId(),
            broadcastInfo().isLive(),
            broadcastInfo().isFinished(),
            broadcastInfo().sportId(),
            broadcastInfo().videoType(),
            broadcastInfo().videoId(),
            broadcastInfo().subGameId()
        )
    )
}
