package org.melvorix.uikit.components.lottie_empty

import androidx.annotation.StringRes
import org.melvorix.ui_common.viewcomponents.lottie_empty_view.LottieSet

/**
 * What the empty view of a list shows: the [lottieSet] animation, the [titleRes] text and, when
 * [buttonTextRes] is not 0, a button that calls [onButtonClick].
 */
data class LottieEmptyConfig(
    val lottieSet: LottieSet,
    @StringRes val titleRes: Int,
    @StringRes val buttonTextRes: Int,
    val onButtonClick: () -> Unit,
)
