package eventinfolocal

import org.melvorix.special_event.api.main.domain.eventinfo.model.SpecialEventInfoModel

/** The special events last loaded, kept while the app runs. */
class SpecialEventInfoLocalDataSource {
    @Volatile
    private var events: List<SpecialEventInfoModel> = emptyList()

    fun getSpecialEventInfo(): List<SpecialEventInfoModel> = events

    fun saveSpecialEventInfo(list: List<SpecialEventInfoModel>) {
        events = list
    }
}
