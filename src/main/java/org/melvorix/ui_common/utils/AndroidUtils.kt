package org.melvorix.ui_common.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Facts of the device the app runs on. */
object AndroidUtils {
    /** Whether the device is a tablet: its smallest screen side is at least 600 dp. */
    fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= TABLET_SMALLEST_WIDTH_DP

    /** Opens [url] in the browser (or whichever app handles it). */
    fun openUrl(context: Context, url: String) {
        val uri = Uri.parse(url).let { if (it.scheme == null) Uri.parse("https://$url") else it }
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // No app can open this address; the click does nothing.
        }
    }

    private const val TABLET_SMALLEST_WIDTH_DP = 600
}
