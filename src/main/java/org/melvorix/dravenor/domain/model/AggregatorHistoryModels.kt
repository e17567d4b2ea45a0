package org.melvorix.dravenor.domain.model

/** The casino history's game filter. */
enum class AggregatorHistoryGameTypeModel { ALL, SLOTS, LIVE_CASINO }

/** The casino history's bet filter; [gameTypes] are the games it applies to (empty: all). */
enum class AggregatorHistoryBetTypeModel(val gameTypes: Set<AggregatorHistoryGameTypeModel> = emptySet()) {
    ALL,
    BET,
    WIN,
    FREE_SPIN(setOf(AggregatorHistoryGameTypeModel.SLOTS)),
}
