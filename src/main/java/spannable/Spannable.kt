package spannable

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import uitext.UiText

/** A text made of coloured parts; as a string (e.g. for accessibility) the parts are joined. */
class Spannable(val parts: List<SpannableContainer.Part>) : UiText {
    override fun asString(context: Context): String = parts.joinToString("") { it.text }

    /** The parts with their colours. */
    fun toCharSequence(context: Context): CharSequence = SpannableStringBuilder().apply {
        parts.forEach { part ->
            val start = length
            append(part.text)
            part.colorRes?.let {
                setSpan(ForegroundColorSpan(ContextCompat.getColor(context, it)), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    override fun equals(other: Any?) = other is Spannable && other.parts == parts
    override fun hashCode() = parts.hashCode()
}

/** Collects a text's parts in order. */
class SpannableContainer {
    /** A part: its text and colour resource (null: the default colour). */
    data class Part(val text: String, val colorRes: Int?)

    val children = mutableListOf<Part>()
}

/** Adds [text] in colour [colorRes]. */
fun SpannableContainer.appendText(text: String, colorRes: Int? = null) {
    children += SpannableContainer.Part(text, colorRes)
}

/** Builds a [Spannable] from blocks of parts. */
class SpannableBuilder {
    private val container = SpannableContainer()

    fun append(block: SpannableContainer.() -> Unit): SpannableBuilder = apply { container.block() }

    fun build(): Spannable = Spannable(container.children.toList())
}

/** Builds a [Spannable] from the parts that [block] adds. */
fun spannableContainer(block: SpannableContainer.() -> Unit): Spannable = SpannableBuilder().append(block).build()
