package infotitles

import org.example.client.R
import org.melvorix.info.api.models.InfoTypeModel

/** The title of each information page. */
object InfoTypeTitleMapper {
    /** The string resource of [type]'s title. */
    fun titleRes(type: InfoTypeModel): Int = when (type) {
        InfoTypeModel.INFO_CONTACT -> R.string.info_contacts
    }
}
