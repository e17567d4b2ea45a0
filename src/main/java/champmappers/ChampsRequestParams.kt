package champmappers

import champmodels.TimeFilterPeriod
import com.melvorix.onexuser.domain.profile.ProfileShortInfoModel
import org.melvorix.betting.core.zip.domain.model.FeedKind
import org.melvorix.coef_type.api.domain.models.EnCoefView
import org.melvorix.cyber.section.api.domain.entity.CyberGamesPage
import org.melvorix.feed.domain.models.TimeFilter

/** The query of a championships request: the common parameters, the picked period (line only) and whether to stream. */
object ChampsRequestParamsMapper {
    fun map(
        params: Map<String, Any>,
        feedKind: FeedKind,
        timeFilterPeriod: TimeFilterPeriod,
        filter: TimeFilter,
        stream: Boolean,
    ): Map<String, Any> = buildMap {
        putAll(params)
        if (feedKind == FeedKind.LINE && filter == TimeFilter.CUSTOM_DATE) {
            if (timeFilterPeriod.start > 0) put("dateFrom", timeFilterPeriod.start)
            if (timeFilterPeriod.end > 0) put("dateTo", timeFilterPeriod.end)
        }
        if (stream) put("stream", true)
    }
}

/** The query of one sport's championships request: [ChampsRequestParamsMapper]'s and the sport. */
object ChampsBySportRequestParamsMapper {
    @Suppress("UNUSED_PARAMETER")
    fun map(
        params: Map<String, Any>,
        feedKind: FeedKind,
        sportId: Long,
        cyberGamesPage: CyberGamesPage,
        timeFilterPeriod: TimeFilterPeriod,
        filter: TimeFilter,
        stream: Boolean,
    ): Map<String, Any> =
        ChampsRequestParamsMapper.map(params, feedKind, timeFilterPeriod, filter, stream) + ("sportId" to sportId)
}

/** The query of a championships' games request: the user's country and coefficient view, the championships, the user when signed in. */
object ChampGamesRequestParamsMapper {
    fun map(
        params: Map<String, Any>,
        coefView: EnCoefView,
        profile: ProfileShortInfoModel,
        champIds: Set<Long>,
        stream: Boolean,
    ): Map<String, Any> = buildMap {
        putAll(params)
        put("cfView", coefView.id)
        if (profile.countryId > 0) put("country", profile.countryId)
        if (profile.userId > 0) put("userId", profile.userId)
        put("champs", champIds.sorted().joinToString(","))
        if (stream) put("stream", true)
    }
}
