package fatmandata

/** A piece of extra information sent with a fatman event. */
sealed class PromoCodeInfo {
    /** Name of the parameter the information is sent under. */
    abstract val key: String

    /** Value sent under [key]. */
    abstract val value: String

    /** The promo code the user entered or applied. */
    data class PromoCode(val code: String) : PromoCodeInfo() {
        override val key: String get() = "promo_code"
        override val value: String get() = code
    }

    /** Any other piece of information, sent under [key]. */
    data class Param(override val key: String, override val value: String) : PromoCodeInfo()
}
