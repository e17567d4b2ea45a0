package org.galtalin.banners.api.domain.models

/**
 * A banner as the app shows it: picture [url], [title] and [description], the banner [types] it
 * is listed under, what a tap does ([actionType] with its [actionId] or [deeplink]) and its place
 * [sortId] in its list; [translateId] names its texts' translation, [siteLink] a page of the site it opens;
 * [previewUrl] is its small picture in banner lists (empty: none); [lotteryId] the lottery it shows (0: none).
 */
data class BannerModel(
    val bannerId: Int,
    val title: String,
    val description: String,
    val url: String,
    val types: List<Int>,
    val actionType: BannerActionType,
    val actionId: Long,
    val deeplink: String,
    val sortId: Int,
    val translateId: String = "",
    val siteLink: String = "",
    val previewUrl: String = "",
    val lotteryId: Int = 0,
) {
    /** Whether a tap on the banner does something in the app. */
    val action: Boolean get() = actionType != BannerActionType.ACTION_NONE

    companion object {
        /** [banner] with the picture, texts and link of the [dynamic] banner the back end chose. */
        fun applyDynamicBanner(banner: BannerModel, dynamic: BannerModel): BannerModel =
            banner.copy(title = dynamic.title, description = dynamic.description, url = dynamic.url, deeplink = dynamic.deeplink)
    }
}

/** What a tap on a banner opens; [key] is the back end's name of it. */
enum class BannerActionType(val key: String) {
    ACTION_CATEGORY("category"),
    ACTION_GAME("game"),
    ACTION_URL("url"),
    ACTION_DYNAMIC("dynamic"),
    ACTION_ONE_X_GAME("one_x_game"),
    ACTION_NONE("none");

    companion object {
        fun fromKey(key: String?): BannerActionType = entries.firstOrNull { it.key == key } ?: ACTION_NONE
    }
}

/** The banner lists of the app outside the casino, by the back end's type id. */
enum class BannerType(val id: Int) {
    TYPE_POPULAR(1),
    TYPE_ONE_X_GAMES(2),
    TYPE_CYBER_NEWS_MAIN(3),
    TYPE_CYBER_NEWS_DISCOUNT(4),
}

/** The casino's banner lists: the casino's own list and one for each category, by type id. */
enum class AggregatorBannerType(val id: Int) {
    CATEGORY_GENERAL(100),
    CATEGORY_LIVE(101),
    CATEGORY_SLOTS(102),
    CATEGORY_BINGO(103),
    CATEGORY_HUNTING_AND_FISHING(104),
    CATEGORY_SCRATCH_CARDS(105),
    CATEGORY_VIRTUAL_SPORT(106),
    CATEGORY_TV_GAMES(107),
    CATEGORY_POKER(108),
    CATEGORY_LOTTO(109),
    CATEGORY_ASIAN_GAMES(110),
    CATEGORY_KENO(111),
    CATEGORY_CRASH_GAMES(112),
    CATEGORY_CARD_GAMES(113),
    CATEGORY_SKILL_GAMES(114),
    CATEGORY_BOARD_GAMES(115),
    CATEGORY_TV_BET(116);

    companion object {
        /** Whether [type] is the casino's list as a whole rather than one category's. */
        fun isGeneralCategory(type: AggregatorBannerType): Boolean = type == CATEGORY_GENERAL
    }
}
