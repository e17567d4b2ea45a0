package couponrepositories

/** The sums of the coupon while the app runs: the balance it is placed from, as the screen shows it, and each block's stake. */
class CouponSumRepository {
    private var balance = ""
    private val blockSums = mutableMapOf<Int, Double>()

    @Synchronized
    fun getBlockSums(): Map<Int, Double> = blockSums.toMap()

    @Synchronized
    fun setBlockSum(blockId: Int, sum: Double) {
        blockSums[blockId] = sum
    }

    @Synchronized
    fun clearBlockSums() {
        blockSums.clear()
    }

    fun getBalance(): String = balance

    fun setBalance(value: String) {
        balance = value
    }
}
