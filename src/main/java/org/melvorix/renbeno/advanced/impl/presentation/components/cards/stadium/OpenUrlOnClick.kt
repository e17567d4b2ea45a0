/*
 * Click handler that takes the first "URL" annotation of the text and opens it through
 * AndroidUtils. It pairs with annotateLinks, which writes those annotations.
 */
package org.melvorix.renbeno.advanced.impl.presentation.components.cards.stadium

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import org.melvorix.ui_common.utils.AndroidUtils

/**
 * Opens the first URL annotation found in the text.
 */
internal class OpenUrlOnClick(
    private val annotatedText: AnnotatedString,
    private val linkStyle: StadiumInfoItem,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // Only annotations overlapping 0 up to the length of linkStyle's text are searched. If
        // none is found, the click does nothing.
        val firstUrl = annotatedText.getStringAnnotations(
            tag = "URL",
            start = 0,
            end = linkStyle.text.length
        ).firstOrNull()

        firstUrl?.let { range ->
            AndroidUtils.openUrl(context, range.item)
        }
    }
}
