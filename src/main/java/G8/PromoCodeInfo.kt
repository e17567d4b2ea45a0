package G8

/** A captcha that came with a push message: the code the user is to confirm. */
data class PromoCodeInfo(val code: String)
