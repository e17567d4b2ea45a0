package popularaggregatorapi

import populardashboard.PopularDashboardFeature
import populardashboard.PopularNavigationFeature
import popularfeatures.PopularFilterFeature
import popularfeatures.PopularGamesFeature
import popularfeatures.PopularScreenFactory

/** The casino's popular tab as a feature: its dashboard, its fragment, its filter, games and navigation parts, and its screen. */
interface AggregatorPopularFeature {
    fun getPopularDashboardFeature(): PopularDashboardFeature

    fun getPopularBannerFeature(): PopularAggregatorFragmentProvider

    fun getPopularFilterFeature(): PopularFilterFeature

    fun getPopularGamesFeature(): PopularGamesFeature

    fun getPopularNavigationFeature(): PopularNavigationFeature

    fun getPopularScreenFactory(): PopularScreenFactory
}
