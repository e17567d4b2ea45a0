package blocks

import org.melvorix.cyber.lol.impl.presentation.statisticblocks.LolStatisticBlocksIds

/** A block of a game's statistic screen: which one, its place in the list and whether the user keeps it shown (pinned). */
data class StatisticBlock(val blockId: LolStatisticBlocksIds, val order: Int, val isPinned: Boolean)
