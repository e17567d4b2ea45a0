package couponsettings

/** Answers whether a setting of the coupon is on. */
fun interface SettingChecker {
    operator fun invoke(): Boolean
}
