package relatedscreen

import com.github.terrakok.cicerone.Screen
import org.melvorix.related.api.presentation.RelatedParams

/** The screen listing games related to a game that ended: here the popular feed's games, which list them. */
class RelatedScreenFactory(private val feedScreen: () -> Screen) {
    fun getRelatedScreen(params: RelatedParams): Screen = feedScreen()
}
