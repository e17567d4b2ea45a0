package promotions

import android.content.Intent
import android.net.Uri
import com.github.terrakok.cicerone.Screen
import com.melvorix.onexuser.data.user.model.ScreenType
import org.galtalin.aggregator.api.model.PartitionType
import org.galtalin.banners.api.domain.models.BannerActionType
import org.galtalin.banners.api.domain.models.BannerModel
import org.melvorix.promotions.news.impl.presentation.levels.LevelsScreen
import org.melvorix.promotions.news.impl.presentation.news_catalog_type.NewsCatalogTypeScreen

/**
 * Makes the promotions and news screens: the news are shown on the main (popular) page's banners, a
 * lottery on its levels' page.
 */
class PromotionsNewsScreenFactory {
    /** The levels, winners and the user's tickets of the lottery [lotteryId] titled [title]. */
    fun lotteryScreen(lotteryId: Int, title: String): Screen = LevelsScreen(lotteryId, title)

    /** The banners of the news category [categoryId] titled [title]. */
    fun newsCategoryScreen(categoryId: Int, title: String): Screen = NewsCatalogTypeScreen(categoryId, title)

    /**
     * Opens what the [banner] names: an in-house game's banner its game; else its deep link, else its site page;
     * else, in the app, its lottery, or the casino's game or category, or the news page of its type. An intent
     * of the app has no action: the screen that starts it sets the app's launcher activity ([inApp]).
     */
    fun bannerIntent(banner: BannerModel): Intent = when {
        banner.actionType == BannerActionType.ACTION_ONE_X_GAME -> screen(ScreenType.ONE_X_GAMES_GAME).putExtra(PARAM_ID, banner.actionId)
        banner.deeplink.isNotEmpty() || banner.siteLink.isNotEmpty() ->
            Intent(Intent.ACTION_VIEW, Uri.parse(banner.deeplink.ifEmpty { banner.siteLink }))
        banner.lotteryId > 0 -> screen(ScreenType.LOTTERY).putExtra(PARAM_ID, banner.lotteryId).putExtra("PARAM_TITLE", banner.title)
        banner.actionType == BannerActionType.ACTION_GAME -> screen(ScreenType.AGGREGATOR_SINGLE_GAME).putExtra(PARAM_ID, banner.actionId)
        banner.actionType == BannerActionType.ACTION_CATEGORY -> screen(ScreenType.AGGREGATOR_CATEGORY).putExtra("PARAM_TYPE", "subcategory")
            .putExtra(PARAM_ID, PartitionType.NOT_SET.id).putExtra("FILTER_IDS", longArrayOf(banner.actionId))
        else -> screen(ScreenType.PROMO_GROUP).putExtra(PARAM_ID, banner.types.firstOrNull() ?: 0)
    }

    private fun screen(type: ScreenType): Intent = Intent().addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("OPEN_SCREEN", type)

    companion object {
        private const val PARAM_ID = "PARAM_ID"

        /** Whether [intent] is one of the app's own (one of [bannerIntent]'s screens). */
        fun inApp(intent: Intent): Boolean = intent.action == null && intent.component == null
    }
}
