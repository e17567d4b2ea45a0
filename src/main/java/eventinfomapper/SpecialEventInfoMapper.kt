package eventinfomapper

import com.melvorix.onexcore.BadDataResponseException
import eventinforemote.SpecialEventInfoResponse
import org.melvorix.special_event.api.main.domain.eventinfo.model.SpecialEventInfoModel

/** The event as the app's model; an event without an id can't be used. */
fun SpecialEventInfoResponse.Item.toSpecialEventInfoModel(): SpecialEventInfoModel =
    SpecialEventInfoModel(id ?: throw BadDataResponseException(), title.orEmpty(), lastData ?: 0L)
