package colors

import android.content.Context
import org.melvorix.uikit.utils.getAttrColor

/** Colours named by theme attributes. */
object ThemeColorResolver {
    /** The colour of the theme attribute [attr] in [context]'s theme. */
    fun getColor(context: Context, attr: Int): Int = context.getAttrColor(attr)
}
