package org.melvorix.uikit.utils

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat

/** The colour that the theme's attribute [attr] names, following references to other attributes and colour lists. */
fun Context.getAttrColor(@AttrRes attr: Int): Int {
    val value = TypedValue()
    check(theme.resolveAttribute(attr, value, true)) { "The theme has no colour for attribute $attr" }
    return if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
}
