package app.di

import com.github.terrakok.cicerone.Screen
import org.melvorix.remoteconfig.domain.models.PopularTabType

/** The popular (main) page's graph for one router: the sections that the page shows. */
interface ScreenConfig {
    /** The screens of the sections that the page shows now for the popular screen's [tabs] (the remote config's), top to bottom. */
    fun sectionScreens(tabs: List<PopularTabType>): List<Screen>
}
