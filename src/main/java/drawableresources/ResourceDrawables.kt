package drawableresources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/** The app's drawables by resource id. */
object ResourceDrawables {
    /** The drawable [id], null when it can't be loaded. */
    fun getDrawable(context: Context, id: Int): Drawable? = AppCompatResources.getDrawable(context, id)
}
