package org.melvorix.cyber.lol.impl.presentation.statisticblocks

import blocks.StatisticBlock

/** The blocks a LoL game's statistic list can hold, in their default order. */
enum class LolStatisticBlocksIds {
    LOL_MINI_MAP, LOL_TEAM_STAT_RED, LOL_TEAM_STAT_BLUE, LOL_TEAM_STAT_RED_BLUE, GRAPH, STAT_AND_ITEMS, LAST_MAPS,
    COMPOSITION, BEST_HEROES, GAME_LOG, BANS_AND_PICKS, LAST_MATCHES, COMPARE_TEAM;

    companion object {
        /** Every block pinned, in the default order: what a user who has not arranged the blocks sees. */
        fun defaultBlocks(): List<StatisticBlock> = entries.map { StatisticBlock(it, it.ordinal, isPinned = true) }
    }
}
