package colors

import android.content.Context
import androidx.core.content.ContextCompat

/** The colour of resource [colorRes] (a colour, or a plain-colour drawable) in [context]'s theme. */
fun getColorCompat(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
