package eventinforepository

import org.melvorix.special_event.api.main.domain.eventinfo.model.SpecialEventInfoModel

/** The special events: loaded ahead from the back end, then read from the device. */
interface SpecialEventInfoRepository {
    /** The events last preloaded. */
    fun getSpecialEventInfo(): List<SpecialEventInfoModel>

    /** Loads the events (test ones too when [isTestEnable]; only those with data when [last]) and keeps them. */
    suspend fun preloadSpecialEventInfo(isTestEnable: Boolean, last: Boolean)
}
