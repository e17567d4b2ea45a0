package dto

/** An entry of a game's sub-game list as the feed sends it; [isMain] marks one from the main market list. */
data class MarketItem(val id: Long?, val name: String?, val isMain: Boolean?)
