/*
 * Logs taps in the ads area through fatman. Each method turns its arguments into string params and
 * logs them for the given screen under its own event code.
 */
package actions

import fatmandata.PromoCodeInfo.Param
import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the ads: taps on banners, news, banner categories and promoted items. */
class ActionsService(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog) {
    fun logBannerClick(screenName: String, bannerId: Int, actionMenuTypeName: String, translateId: String) {
        log(screenName, EVENT_BANNER, setOf(Param("banner_id", bannerId.toString()), Param("menu", actionMenuTypeName),
            Param("translate_id", translateId)))
    }

    fun logNewsClick(screenName: String, bannerId: Int, translateId: String) {
        log(screenName, EVENT_NEWS, setOf(Param("banner_id", bannerId.toString()), Param("translate_id", translateId)))
    }

    fun logCategoryClick(screenName: String, bannerId: Int) {
        // The bannerId argument is sent under the category_id key.
        log(screenName, EVENT_CATEGORY, setOf(Param("category_id", bannerId.toString())))
    }

    fun logItemClick(screenName: String, itemId: Long, itemName: String) {
        log(screenName, EVENT_ITEM, setOf(Param("item_id", itemId.toString()), Param("item_name", itemName)))
    }

    private companion object {
        /**
         * These are the event codes, one for each kind of tap. Changing one changes the code under
         * which that tap is logged.
         */
        const val EVENT_BANNER = 3100
        const val EVENT_NEWS = 3101
        const val EVENT_CATEGORY = 3102
        const val EVENT_ITEM = 3103
    }
}
