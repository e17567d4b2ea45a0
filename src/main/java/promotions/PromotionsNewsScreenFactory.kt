package promotions

import android.content.Intent
import android.net.Uri
import com.github.terrakok.cicerone.Screen
import org.galtalin.banners.api.domain.models.BannerModel
import org.melvorix.promotions.news.impl.presentation.level_tickets.LevelTicketsScreen
import org.melvorix.promotions.news.impl.presentation.news_catalog_type.NewsCatalogTypeScreen

/**
 * Makes the promotions and news screens: the news are shown on the main (popular) page's banners, a
 * lottery on the user's ticket list of it.
 */
class PromotionsNewsScreenFactory {
    /** The user's tickets of the lottery [lotteryId] titled [title]. */
    fun lotteryScreen(lotteryId: Int, title: String): Screen = LevelTicketsScreen(lotteryId, title)

    /** The banners of the news category [categoryId] titled [title]. */
    fun newsCategoryScreen(categoryId: Int, title: String): Screen = NewsCatalogTypeScreen(categoryId, title)

    /** Opens the [banner]'s link, its deep link when it has one, else its site page. */
    fun bannerIntent(banner: BannerModel): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(banner.deeplink.ifEmpty { banner.siteLink }))
}
