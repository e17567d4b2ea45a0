/*
 * Models one banner's display state as a sealed hierarchy of content, error, loading and empty
 * cases. Each case overrides the five shared properties and forwards them to the base constructor.
 * Code can therefore read the image, title, ids and expanded flag without checking which case it
 * holds, and a when over Banner covering the four cases is exhaustive.
 */
package banner

import org.melvorix.ui_common.viewcomponents.lottie_empty_view.LottieButtonState
import org.melvorix.uikit.components.lottie_empty.LottieEmptyConfig
import content.ContentItem

sealed class Banner(
    open val imgUrl: String,
    open val title: String,
    open val lotteryId: Int,
    open val bannerId: String,
    open val expanded: Boolean,
) {

    /**
     * This is the only case that carries items, and a Content with an empty itemList is still
     * distinct from Empty.
     */
    data class Content(
        override val imgUrl: String,
        override val title: String,
        override val lotteryId: Int,
        override val bannerId: String,
        override val expanded: Boolean,
        val itemList: List<ContentItem>,
    ) : Banner(
        imgUrl = imgUrl,
        title = title,
        lotteryId = lotteryId,
        bannerId = bannerId,
        expanded = expanded,
    )

    /**
     * countDownTimeMillis holds a LottieButtonState, not a number of milliseconds.
     */
    data class Error(
        override val imgUrl: String,
        override val title: String,
        override val lotteryId: Int,
        override val bannerId: String,
        override val expanded: Boolean,
        val lottieConfig: LottieEmptyConfig,
        val countDownTimeMillis: LottieButtonState,
    ) : Banner(
        imgUrl = imgUrl,
        title = title,
        lotteryId = lotteryId,
        bannerId = bannerId,
        expanded = expanded,
    )

    data class Loading(
        override val imgUrl: String,
        override val title: String,
        override val lotteryId: Int,
        override val bannerId: String,
        override val expanded: Boolean,
    ) : Banner(
        imgUrl = imgUrl,
        title = title,
        lotteryId = lotteryId,
        bannerId = bannerId,
        expanded = expanded,
    )

    /**
     * Differs from Error only by lacking the button state.
     */
    data class Empty(
        override val imgUrl: String,
        override val title: String,
        override val lotteryId: Int,
        override val bannerId: String,
        override val expanded: Boolean,
        val lottieConfig: LottieEmptyConfig,
    ) : Banner(
        imgUrl = imgUrl,
        title = title,
        lotteryId = lotteryId,
        bannerId = bannerId,
        expanded = expanded,
    )
}
