package lottie

import androidx.annotation.StringRes
import org.melvorix.ui_common.viewcomponents.lottie_empty_view.LottieSet
import org.melvorix.uikit.components.lottie_empty.LottieEmptyConfig

/** Builds the configs of the empty views of lists, such as the casino's game lists. */
class LottieEmptyConfigurator {
    /**
     * An empty view with the [lottieSet] animation and the [titleRes] text; with a [buttonTextRes]
     * other than 0 it has a button that calls [onButtonClick].
     */
    fun getConfig(
        lottieSet: LottieSet,
        @StringRes titleRes: Int,
        @StringRes buttonTextRes: Int = 0,
        onButtonClick: () -> Unit = {},
    ): LottieEmptyConfig = LottieEmptyConfig(
        lottieSet = lottieSet,
        titleRes = titleRes,
        buttonTextRes = buttonTextRes,
        onButtonClick = onButtonClick,
    )
}
