package cards

import androidx.annotation.DrawableRes

/** A card of a virtual card game's hand, by its drawable. */
data class CardImage(@DrawableRes val resId: Int)
