/*
 * Screen state is split into separate Compose State fields, so each part of the UI recomposes only
 * when its own field changes.
 */
package org.melvorix.renbeno.advanced.impl.presentation

import androidx.compose.runtime.State
import org.melvorix.renbeno.advanced.impl.presentation.models.CardInfoGame
import org.melvorix.renbeno.advanced.impl.presentation.models.CardVideoBroadcastingUiModel
import org.melvorix.renbeno.advanced.impl.presentation.models.CardZoneBroadcastingUiModel
import header.HeaderState

/**
 * The video, zone and common card models are nullable, so readers must handle a missing card.
 */
data class EvdeDexUiState(
    val toolbarUiModel: State<HeaderState>,
    val backgroundUrl: State<String>,
    val subGamesUiState: State<EvdeDexSubGamesState>,
    val matchInfoCardList: State<List<CardInfoGame.Type>>,
    val cardVideoBroadcastingUiModel: State<CardVideoBroadcastingUiModel?>,
    val cardZoneBroadcastingUiModel: State<CardZoneBroadcastingUiModel?>,
    val cardCommon: State<CardInfoGame?>,
)
