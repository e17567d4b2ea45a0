package couponrepositories

import org.melvorix.betting.core.zip.model.bet.BetInfo

/** The coupon's outcomes as its blocks hold them: which block holds a game's outcome. */
interface CouponEventBlockRepository {
    /** The outcomes in all blocks, block by block. */
    fun getBlockEvents(): List<BetInfo>

    /** The block holding the outcome of game [gameId]; null if none does. */
    fun getBlockId(gameId: Long): Int?

    /** Puts [betInfo] in place of the outcome of game [gameId] in its block; false if no block holds it. */
    fun replaceEvent(gameId: Long, betInfo: BetInfo): Boolean

    /** Drops all blocks. */
    fun clearBlocks()
}
