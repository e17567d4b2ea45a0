package snackbar

import android.graphics.Color
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.R as MaterialR

/**
 * Shows the app's snackbars: the model's title and message, coloured by its type, for its
 * duration, with its icon before the text.
 */
class SnackbarManager {

    /** Shows [model] at the bottom of [fragment]'s view; a fragment without a view shows nothing. */
    fun showSnackbar(model: SnackbarModel, fragment: Fragment) {
        fragment.view?.let { show(model, it) }
    }

    /** Shows [model] at the bottom of [activity]'s content. */
    fun showSnackbar(model: SnackbarModel, activity: FragmentActivity) {
        show(model, ActivityCompat.requireViewById<View>(activity, android.R.id.content))
    }

    private fun show(model: SnackbarModel, view: View) {
        val text = listOf(model.title, model.message).filter { it.isNotBlank() }.joinToString("\n")
        // The snackbar is a Material component: it gets the Material theme on top of the screen's.
        val context = ContextThemeWrapper(view.context, MaterialR.style.Theme_MaterialComponents_DayNight_NoActionBar)
        val snackbar = Snackbar.make(context, view, text, model.duration.millis)
        snackbar.setBackgroundTint(colorOf(model.type))
        snackbar.setTextColor(Color.WHITE)
        model.drawableResId?.let { icon ->
            snackbar.view.findViewById<TextView>(MaterialR.id.snackbar_text)
                ?.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
        }
        snackbar.show()
    }

    private fun colorOf(type: SnackbarType): Int = when (type) {
        SnackbarType.Error -> ERROR_COLOR
        SnackbarType.Warning -> WARNING_COLOR
    }

    private companion object {
        val ERROR_COLOR = Color.rgb(0xD3, 0x2F, 0x2F)
        val WARNING_COLOR = Color.rgb(0xF5, 0x7C, 0x00)
    }
}
