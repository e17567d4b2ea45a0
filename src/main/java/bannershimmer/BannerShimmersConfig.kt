package bannershimmer

import org.melvorix.uikit.components.bannercollection.BannerCollectionStyle

/** [count] banner shimmers in the [style] look. */
data class BannerShimmersConfig(val style: BannerCollectionStyle, val count: Int) {
    companion object {
        /** As many shimmers as banners of [style] fit on a phone's width. */
        fun getShimmerCount(style: BannerCollectionStyle): Int = when (style) {
            BannerCollectionStyle.RectangleHorizontal, BannerCollectionStyle.SquareL -> 1
            BannerCollectionStyle.RectangleVertical -> 2
            BannerCollectionStyle.SquareS -> 3
        }
    }
}
