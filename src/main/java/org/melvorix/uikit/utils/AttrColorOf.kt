package org.melvorix.uikit.utils

import android.content.Context
import androidx.annotation.AttrRes

/** The colour that [context]'s theme gives attribute [colorResId]. */
fun getAttrColor(context: Context, @AttrRes colorResId: Int): Int = context.getAttrColor(colorResId)
