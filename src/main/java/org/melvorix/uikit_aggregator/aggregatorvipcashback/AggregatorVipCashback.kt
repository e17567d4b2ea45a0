package org.melvorix.uikit_aggregator.aggregatorvipcashback

/** The VIP cashback card of the casino's UI kit. */
object AggregatorVipCashback {
    /** The card's look, by the remote config's name for it. */
    enum class Type(val configName: String) {
        RECTANGLE("rectangle"),
        ARROW("arrow"),
        CIRCLE("circle");

        companion object {
            /** The look named [name]; an unknown name gives the rectangle. */
            fun fromConfig(name: String): Type = entries.firstOrNull { it.configName.equals(name, ignoreCase = true) } ?: RECTANGLE
        }
    }
}
