package layouts

import org.example.client.R

/** The layouts of the news catalog's rows. */
object CatalogItemTypes {
    /** A banner of a catalog row: its picture, title and description. */
    val item_catalog_header: Int = R.layout.item_catalog_header

    /** A banner of a horizontal banner list: its picture, title and description. */
    val item_catalog_banner: Int = R.layout.item_catalog_banner
}
