package uikitattr

import org.example.client.R

/** The UI kit's theme attributes. */
object AttrRes {
    val uikitSecondary: Int = R.attr.uikitSecondary
}
