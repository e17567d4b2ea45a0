package couponrepositories

import org.melvorix.betting.core.zip.model.bet.BetInfo

/**
 * The blocks of a multi-single or condition coupon while the app runs: each block holds some of
 * the coupon's outcomes (an outcome sits in one block at most); a block is blocked while one of its
 * outcomes can't be bet on.
 */
class CouponBlockRepository : CouponEventBlockRepository {
    private val blocks = sortedMapOf<Int, MutableList<BetInfo>>()
    private var blockedGames = emptySet<Long>()

    @Synchronized
    fun getBlocks(): List<CouponBlock> =
        blocks.map { (blockId, events) -> CouponBlock(blockId, events.toList(), events.any { it.gameId in blockedGames }) }

    /** Puts the outcomes in the blocks of [byBlock] in place of the blocks there were. */
    @Synchronized
    fun setBlocks(byBlock: Map<Int, List<BetInfo>>) {
        blocks.clear()
        byBlock.forEach { (blockId, events) -> blocks[blockId] = events.toMutableList() }
    }

    /** Takes the outcome of game [gameId] out of its block; null if no block holds it. */
    @Synchronized
    fun removeEvent(gameId: Long): BetInfo? {
        val events = blocks.values.firstOrNull { events -> events.any { it.gameId == gameId } } ?: return null
        return events.first { it.gameId == gameId }.also { events.remove(it) }
    }

    /** Puts [betInfo] last in block [blockId], opening the block if there is none. */
    @Synchronized
    fun addEvent(blockId: Int, betInfo: BetInfo) {
        blocks.getOrPut(blockId) { mutableListOf() } += betInfo
    }

    @Synchronized
    override fun replaceEvent(gameId: Long, betInfo: BetInfo): Boolean {
        val events = blocks.values.firstOrNull { events -> events.any { it.gameId == gameId } } ?: return false
        events[events.indexOfFirst { it.gameId == gameId }] = betInfo
        return true
    }

    @Synchronized
    override fun getBlockEvents(): List<BetInfo> = blocks.values.flatten()

    @Synchronized
    override fun getBlockId(gameId: Long): Int? = blocks.entries.firstOrNull { (_, events) -> events.any { it.gameId == gameId } }?.key

    @Synchronized
    override fun clearBlocks() {
        blocks.clear()
    }

    /** Whether a block holds the outcome of game [gameId]. */
    @Synchronized
    fun hasEvent(gameId: Long): Boolean = blocks.values.any { events -> events.any { it.gameId == gameId } }

    /** Drops the blocks that hold no outcome. */
    @Synchronized
    fun removeEmptyBlocks() {
        blocks.values.removeAll { it.isEmpty() }
    }

    /** The games whose outcomes can't be bet on now. */
    fun setBlockedGames(gameIds: Set<Long>) {
        blockedGames = gameIds
    }
}

/** A block of the coupon: its [events] and whether one of them is blocked. */
data class CouponBlock(val blockId: Int, val events: List<BetInfo>, val isBlocked: Boolean)
