package org.melvorix.uikit.utils

import android.content.Context
import androidx.annotation.AttrRes

/** Reads the theme's attributes. */
object AttrUtils {
    /** The colour the theme gives [attr]. */
    fun getColor(context: Context, @AttrRes attr: Int): Int = context.getAttrColor(attr)
}
