package tb

import org.example.client.R

/** The casino screens' icons (drawable ids). */
object CatalogIcons {
    val ic_search_new: Int = R.drawable.ic_search_new
}
