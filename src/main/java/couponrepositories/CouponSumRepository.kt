package couponrepositories

/** The sums of the coupon while the app runs: the balance it is placed from, as the screen shows it. */
class CouponSumRepository {
    private var balance = ""

    fun getBalance(): String = balance

    fun setBalance(value: String) {
        balance = value
    }
}
