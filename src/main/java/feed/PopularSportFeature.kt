package feed

import com.github.terrakok.cicerone.Screen

/** The popular sports feed feature: the popular page's sports section. */
fun interface PopularSportFeature {
    /** The popular sports feed (a sport row over the sport's top line games). */
    fun popularSportsScreen(): Screen
}
