package org.melvorix.ui_common.utils

import android.content.Context
import android.util.Size

/** The screen's size in pixels, as the display reports it now. */
object ScreenUtils {
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** The screen's width and height in pixels. */
    fun getScreenSize(context: Context): Size = Size(getScreenWidth(context), getScreenHeight(context))
}
