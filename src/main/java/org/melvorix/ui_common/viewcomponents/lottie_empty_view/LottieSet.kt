package org.melvorix.ui_common.viewcomponents.lottie_empty_view

/** The animations that the empty and error views play. */
enum class LottieSet {
    /** Shown when data could not be loaded or a screen has nothing to show. */
    ERROR,
}
