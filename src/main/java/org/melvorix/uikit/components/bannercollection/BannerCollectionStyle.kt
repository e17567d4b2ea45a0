package org.melvorix.uikit.components.bannercollection

/** How a banner collection lays out its banners, by the remote config's name for it. */
enum class BannerCollectionStyle(val configName: String) {
    RectangleHorizontal("rectangle_horizontal"),
    RectangleVertical("rectangle_vertical"),
    SquareL("square_l"),
    SquareS("square_s");

    companion object {
        /** The style named [name]; an unknown name gives the horizontal rectangles. */
        fun fromConfig(name: String): BannerCollectionStyle =
            entries.firstOrNull { it.configName.equals(name, ignoreCase = true) } ?: RectangleHorizontal
    }
}
