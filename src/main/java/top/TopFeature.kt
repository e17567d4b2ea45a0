package top

import com.github.terrakok.cicerone.Screen

/** The top events feature, as the main (popular) screen's graph takes it: the popular page's top section. */
fun interface TopFeature {
    /** The top games of the sport chosen, live and in line apart. */
    fun topScreen(): Screen
}
