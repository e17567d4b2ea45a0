package timer

/** A clock badge: its caption and the hours, minutes and seconds shown (null: hidden). */
data class BadgeModel(
    val title: String,
    val hours: String?,
    val minutes: String?,
    val seconds: String?,
)
