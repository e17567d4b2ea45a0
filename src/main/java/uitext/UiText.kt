package uitext

import android.content.Context

/** A text for the screen, made into a string with the screen's context. */
interface UiText {
    fun asString(context: Context): String

    /** A text known as it is. */
    data class ByString(val text: String) : UiText {
        override fun asString(context: Context): String = text
    }
}
