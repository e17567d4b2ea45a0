package layouts

import org.example.client.R

/** The layouts of the news catalog's rows. */
object CatalogItemTypes {
    /** A banner of a catalog row: its picture, title and description. */
    val item_catalog_header: Int = R.layout.item_catalog_header

    /** A banner of a horizontal banner list: its picture, title and description. */
    val item_catalog_banner: Int = R.layout.item_catalog_banner

    /** A banner of a category's full list: its picture, title and description. */
    val item_catalog_type_banner: Int = R.layout.item_catalog_type_banner

    /** The top row of the news catalog: a horizontal list of its banners. */
    val banner_catalog: Int = R.layout.banner_catalog

    /** A category row of the news catalog: its title, a "view all" link and a two-row grid of banners. */
    val item_news_category: Int = R.layout.item_news_category
}
