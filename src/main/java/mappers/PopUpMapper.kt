package mappers

import org.melvorix.messages.data.datasources.PopUpResponse
import popups.PopUp

/** The back end's pop-up as the app shows it; a pop-up without an id is empty. */
object PopUpMapper {
    fun map(response: PopUpResponse): PopUp =
        PopUp(response.id.orEmpty(), response.title.orEmpty(), response.text.orEmpty(), response.imageUrl.orEmpty())
}
