/*
 * Gives casino screens the drawable ids under their own short names, as plain Int values.
 */
package tb

import org.example.client.R

/** The casino screens' icons (drawable ids). */
object CatalogIcons {
    val ic_search_new: Int = R.drawable.ic_search_new
    val tv_bet_back: Int = R.drawable.tv_bet_back
    val tv_bet_score: Int = R.drawable.tv_bet_score
    /**
     * Resolves to the ic_placeholder_bot drawable, not to a drawable named like this field.
     */
    val ic_cash_placeholder: Int = R.drawable.ic_placeholder_bot
}
