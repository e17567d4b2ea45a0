/*
 * Declares a single query that returns a Flow of the games of the championships in champIds, for
 * one feed kind, sport and sub-sport, taking the coefficient view and the user's short profile as
 * well.
 */
package repositories

import com.melvorix.onexuser.domain.profile.ProfileShortInfoModel
import gamemodels.ChampGameModel
import kotlinx.coroutines.flow.Flow
import org.melvorix.betting.core.zip.domain.model.FeedKind
import org.melvorix.coef_type.api.domain.models.EnCoefView

/** The games of chosen championships, fetched again whenever their feed's events change. */
interface ChampGamesRepository {
    fun getGamesByChamp(
        feedKind: FeedKind,
        sportId: Long,
        subSportId: Long,
        coefViewType: EnCoefView,
        profileShortInfoModel: ProfileShortInfoModel,
        champIds: Set<Long>,
        stream: Boolean,
    ): Flow<List<ChampGameModel>>
}
