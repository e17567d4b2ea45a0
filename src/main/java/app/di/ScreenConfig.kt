package app.di

import com.github.terrakok.cicerone.Screen

/** The popular (main) page's graph for one router: the sections that the page shows. */
interface ScreenConfig {
    /** The screens of the sections that the page shows now, top to bottom. */
    fun sectionScreens(): List<Screen>
}
