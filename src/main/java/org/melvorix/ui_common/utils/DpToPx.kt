package org.melvorix.ui_common.utils

import android.content.res.Resources

/** This many dp in pixels of the device's screen. */
fun Int.dpToPx(): Float = this * Resources.getSystem().displayMetrics.density
