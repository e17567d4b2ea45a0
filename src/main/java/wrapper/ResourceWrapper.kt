package wrapper

import android.content.Context
import androidx.annotation.StringRes

/** The app's texts for screens that format their own. */
class ResourceWrapper(private val context: Context) {
    fun getString(@StringRes id: Int, vararg args: Any?): String = context.getString(id, *args)
}
