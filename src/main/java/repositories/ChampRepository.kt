package repositories

import champmodels.ChampModel
import champmodels.TimeFilterPeriod
import org.melvorix.betting.core.zip.domain.model.FeedKind
import org.melvorix.cyber.section.api.domain.entity.CyberGamesPage
import org.melvorix.feed.domain.models.TimeFilter

/** The championships of the cyber section's feeds. */
interface ChampRepository {
    /** The championships of [feedKind] on [cyberGamesPage] whose sport or sub-sport is one of [sportIds]. */
    suspend fun getChamps(
        feedKind: FeedKind,
        cyberGamesPage: CyberGamesPage,
        sportIds: List<Long>,
        timeFilterPeriod: TimeFilterPeriod,
        filter: TimeFilter,
        stream: Boolean,
    ): List<ChampModel>

    /** The championships of [feedKind] on [cyberGamesPage] of sport [sportId]. */
    suspend fun getChampsBySport(
        feedKind: FeedKind,
        cyberGamesPage: CyberGamesPage,
        sportId: Long,
        timeFilterPeriod: TimeFilterPeriod,
        filter: TimeFilter,
        stream: Boolean,
    ): List<ChampModel>
}
