package lottie

import androidx.annotation.StringRes
import org.melvorix.ui_common.viewcomponents.lottie_empty_view.LottieSet
import org.melvorix.uikit.components.lottie.LottieConfig

/** Builds the configs of the error and empty views of the screens. */
class LottieConfigurator {
    /**
     * A view with the [lottieSet] animation and the [messageRes] text. With a [buttonTextRes] other
     * than 0 it has a button that calls [onButtonClick], after waiting [countdownTime] milliseconds
     * when that is above 0.
     */
    fun getLottieConfig(
        lottieSet: LottieSet,
        @StringRes messageRes: Int,
        @StringRes buttonTextRes: Int = NO_BUTTON,
        onButtonClick: () -> Unit = {},
        countdownTime: Long = 0L,
    ): LottieConfig = LottieConfig(
        lottieSet = lottieSet,
        messageRes = messageRes,
        buttonTextRes = buttonTextRes,
        onButtonClick = onButtonClick,
        countdownTime = if (buttonTextRes == NO_BUTTON) 0L else countdownTime.coerceAtLeast(0L),
    )

    /** A view with the [lottieSet] animation and the [messageRes] text only, without a button. */
    fun getConfig(lottieSet: LottieSet, @StringRes messageRes: Int): LottieConfig =
        getLottieConfig(lottieSet = lottieSet, messageRes = messageRes)

    private companion object {
        const val NO_BUTTON = 0
    }
}
