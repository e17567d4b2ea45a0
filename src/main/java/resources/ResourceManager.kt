package resources

import android.content.Context
import android.text.format.DateFormat
import androidx.annotation.StringRes
import java.util.Locale

/**
 * Gives view models and mappers the app's texts without holding a view: strings are read from the
 * Android resources of the given context, so they follow its locale.
 */
class ResourceManager(val context: Context) {

    /** The string of [id], with [args] put into its format placeholders when there are any. */
    fun getString(@StringRes id: Int, vararg args: Any?): String =
        if (args.isEmpty()) context.getString(id) else context.getString(id, *args)

    /** The text of [id] as a plain string; any styling the resource holds is dropped. */
    fun getText(@StringRes id: Int): String = context.getText(id).toString()

    /** A message to show the user (a snackbar or dialog text), read from the string [id]. */
    fun getMessage(@StringRes id: Int): String = getString(id)

    /** Whether the user's device shows time in the 24-hour format. */
    fun is24HourFormat(): Boolean = DateFormat.is24HourFormat(context)

    /**
     * Puts [args] into a server path [pattern] (e.g. "/static/img/%s/icon.png"); the locale is
     * fixed, so numbers are written the same way whatever the user's language.
     */
    fun formatPath(pattern: String, vararg args: Any?): String = String.format(Locale.ROOT, pattern, *args)
}
