package org.melvorix.ui_common.utils

import android.content.Context

/** The screen's size in pixels, as the display reports it now. */
object ScreenUtils {
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
