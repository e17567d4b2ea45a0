/*
 * Bundles a card type with game broadcasting parameters and a video UI configuration, as one
 * CardInfoGame entry.
 */
package org.melvorix.renbeno.advanced.impl.presentation.models

import org.melvorix.game_broadcasting.api.presentation.models.GameBroadcastingParams
import org.melvorix.game_broadcasting.api.presentation.models.GameVideoUiConfig

data class CardVideoBroadcastingUiModel(
    override val type: CardInfoGame.Type,
    val params: GameBroadcastingParams,
    val gameConfig: GameVideoUiConfig,
) : CardInfoGame
