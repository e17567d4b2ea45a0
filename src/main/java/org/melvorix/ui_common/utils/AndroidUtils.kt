package org.melvorix.ui_common.utils

import android.content.Context

/** Facts of the device the app runs on. */
object AndroidUtils {
    /** Whether the device is a tablet: its smallest screen side is at least 600 dp. */
    fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= TABLET_SMALLEST_WIDTH_DP

    private const val TABLET_SMALLEST_WIDTH_DP = 600
}
