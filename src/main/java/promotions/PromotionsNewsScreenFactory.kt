package promotions

import android.content.Intent
import android.net.Uri
import com.github.terrakok.cicerone.Screen
import org.galtalin.banners.api.domain.models.BannerModel
import org.melvorix.client1.features.main.MainScreen

/**
 * Makes the promotions and news screens: the news and lotteries are shown on the main (popular) page's banners.
 */
class PromotionsNewsScreenFactory {
    fun lotteryScreen(lotteryId: Int, title: String): Screen = MainScreen()

    /** The banners of the news category [categoryId] titled [title], shown on the main page's banners. */
    fun newsCategoryScreen(categoryId: Int, title: String): Screen = MainScreen()

    /** Opens the [banner]'s link, its deep link when it has one, else its site page. */
    fun bannerIntent(banner: BannerModel): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(banner.deeplink.ifEmpty { banner.siteLink }))
}
