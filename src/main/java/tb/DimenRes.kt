package tb

import org.example.client.R

/** The casino screens' spacings (dimension ids). */
object DimenRes {
    val space_8: Int = R.dimen.space_8
}
