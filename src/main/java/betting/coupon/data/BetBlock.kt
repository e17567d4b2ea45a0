package betting.coupon.data

/** A text block that the back end sends with a coupon: title, subtitle, body, footer and an image's path. */
class BetBlock(val title: String, val subTitle: String, val body: String, val footer: String, val imagePath: String)
