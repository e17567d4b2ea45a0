/*
 * Builds linked text: finds web URLs in the text and appends the text piece by piece to the
 * builder, with plain runs in textColor. Each URL is underlined in linkColor and tagged with a
 * "URL" annotation, which OpenUrlOnClick reads back.
 */
package org.melvorix.renbeno.advanced.impl.presentation.components.cards.stadium

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import fonts.AppFonts

/**
 * Appends [text] to the builder, tagging each web URL with a "URL" annotation and styling it with [linkColor].
 */
internal fun AnnotatedString.Builder.annotateLinks(
    text: String,
    textColor: Color,
    linkColor: Color
) {
    // End of the text already appended. Each match moves it forward to the end of that match.
    var cursor = 0
    val matcher = android.util.Patterns.WEB_URL.matcher(text)
    while (matcher.find()) {
        val start = matcher.start()
        val end = matcher.end()
        val url = text.substring(start, end)
        withStyle(SpanStyle(color = textColor, fontFamily = AppFonts.fontFamily())) {
            // Appends the plain gap between the previous URL and this one. The gap is empty when
            // the URL starts the text or follows another URL directly.
            append(text.substring(cursor, start))
        }
        // The push and pop wrap only the URL, so the annotation covers exactly the linked
        // characters.
        pushStringAnnotation(tag = "URL", annotation = url)
        withStyle(
            SpanStyle(
                color = linkColor,
                fontFamily = AppFonts.fontFamily(),
                textDecoration = TextDecoration.Underline,
            )
        ) {
            append(url)
        }
        pop()
        cursor = end
    }
    // Appends the text after the last URL; with no match at all, cursor is still 0 and the whole
    // text is plain. Example: "see example.com now" gives "see ", then "example.com" linked, then
    // " now".
    if (cursor < text.length) {
        withStyle(SpanStyle(color = textColor, fontFamily = AppFonts.fontFamily())) {
            append(text.substring(cursor))
        }
    }
}
