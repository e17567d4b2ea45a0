package org.melvorix.uikit.components.lottie

import androidx.annotation.StringRes
import org.melvorix.ui_common.viewcomponents.lottie_empty_view.LottieSet

/**
 * What an error or empty view shows: the [lottieSet] animation, the [messageRes] text and, when
 * [buttonTextRes] is not 0, a button that calls [onButtonClick]. A [countdownTime] above 0 makes
 * the button wait that many milliseconds before it can be pressed.
 */
data class LottieConfig(
    val lottieSet: LottieSet,
    @StringRes val messageRes: Int,
    @StringRes val buttonTextRes: Int,
    val onButtonClick: () -> Unit,
    val countdownTime: Long,
)
