package betting.coupon.domain

/** A coupon's text block as the app shows it. */
data class BetBlockModel(val title: String, val subTitle: String, val body: String, val footer: String, val imagePath: String)
