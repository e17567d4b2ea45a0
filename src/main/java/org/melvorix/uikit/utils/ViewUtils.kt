package org.melvorix.uikit.utils

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.view.View

/** Small helpers over views. */
object ViewUtils {
    /** Tints [view]'s background with [tint]; a view without a background gets a plain one to tint. */
    fun setBackgroundTint(view: View, tint: ColorStateList) {
        if (view.background == null) view.background = ColorDrawable(tint.defaultColor)
        view.backgroundTintList = tint
    }
}
