package com.melvorix.onexuser.domain.entity.onexgame

import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesTypeCommon

/**
 * One in-house game of the games list: its [id], [categoryIds], [name], badge, [gameType] and
 * logo, whether it is under [maintenance] or [isEnabled], and whether it must open in a web page
 * ([forceIFrame]).
 */
data class GpResult(
    val id: Long,
    val categoryIds: List<Long>,
    val name: String,
    val gameFlag: OneXGamesPreviewResponse.GameFlag,
    val gameType: OneXGamesTypeCommon,
    val logoUrl: String,
    val maintenance: Boolean,
    val isEnabled: Boolean,
    val isNew: Boolean,
    val isPromo: Boolean,
    val hasDemo: Boolean,
    val isWeb: Boolean,
    val isFavorite: Boolean,
    val partitionId: String,
    val luckyWheelBonusId: String,
    val forceIFrame: Boolean,
    val isBonusGame: Boolean,
)

/** A promotion of the in-house games: its [id], [title] and the game [gameId] it leads to. */
data class OneXGamesActionResult(val id: Long, val title: String, val gameId: Long)

/** A bonus game offered with the games list. */
data class BonusGamePreviewResult(val id: Long, val name: String, val logoUrl: String)

/** Whether a game can be played now. */
enum class WorkStatusEnum {
    ENABLED, DISABLED, UNDER_MAINTENANCE;

    companion object {
        fun fromValue(value: String?): WorkStatusEnum = entries.firstOrNull { it.name == value } ?: DISABLED
    }
}
