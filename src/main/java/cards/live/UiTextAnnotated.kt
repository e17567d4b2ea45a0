package cards.live

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import uitext.UiText

/** The text as the card's Compose texts take it. */
internal fun UiText.toAnnotatedString(context: Context): AnnotatedString = AnnotatedString(asString(context))
