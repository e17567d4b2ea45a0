package cardresources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import org.example.client.R

/** A card suit as the card pictures are drawn for it. */
enum class CardSuit { SPADES, CLUBS, DIAMONDS, HEARTS }

/** The picture of a card: the card face, its level telling suit and rank (suit * 13 + rank). */
object CardDrawableFactory {
    fun getCardDrawable(context: Context, suit: CardSuit, value: Int): Drawable =
        requireNotNull(ContextCompat.getDrawable(context, R.drawable.solitaire_card_face)).mutate().apply {
            level = suit.ordinal * RANKS + value
        }

    private const val RANKS = 13
}
