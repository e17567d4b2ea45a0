/*
 * Bundles a card type with game broadcasting parameters only, without any video configuration.
 */
package org.melvorix.renbeno.advanced.impl.presentation.models

import org.melvorix.game_broadcasting.api.presentation.models.GameBroadcastingParams

data class CardZoneBroadcastingUiModel(
    override val type: CardInfoGame.Type,
    val params: GameBroadcastingParams,
) : CardInfoGame
