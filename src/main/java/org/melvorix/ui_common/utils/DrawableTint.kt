package org.melvorix.ui_common.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat
import org.melvorix.uikit.utils.getAttrColor

/** Tints this drawable with the colour of the theme attribute [attr] in [context]'s theme. */
fun Drawable.tintByAttr(context: Context, attr: Int) = DrawableCompat.setTint(mutate(), context.getAttrColor(attr))
