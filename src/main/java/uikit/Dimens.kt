package uikit

import org.example.client.R

/** The UI kit's dimension resources used by the view-based game sections. */
object Dimens {
    val space_6: Int = R.dimen.space_6
    val space_8: Int = R.dimen.space_8
    val space_12: Int = R.dimen.space_12
    val size_100: Int = R.dimen.size_100
    val size_108: Int = R.dimen.size_108
    val medium_horizontal_margin_dynamic: Int = R.dimen.medium_horizontal_margin_dynamic
}
