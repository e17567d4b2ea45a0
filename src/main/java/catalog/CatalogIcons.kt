/*
 * Gives callers the catalog's drawable ids through one object, so they don't refer to R directly.
 */
package catalog

import org.example.client.R

/** The catalog's glyphs (drawable ids). */
object CatalogIcons {
    val glyph_free_toto: Int = R.drawable.glyph_free_toto
    val plug_news: Int = R.drawable.plug_news
    val ic_news_sand_clock: Int = R.drawable.ic_news_sand_clock
    val ic_snack_lock: Int = R.drawable.ic_snack_lock
    val ic_snack_up: Int = R.drawable.ic_snack_up
    val ic_snack_down: Int = R.drawable.ic_snack_down
}
