package images

import org.melvorix.ui_common.viewcomponents.lottie_empty_view.LottieSet

/** The animations of the cyber screens' empty and error views, by cyber section. */
object ImageIdProvider {
    /** The animation set of cyber section [cyberType]; all sections share the error set. */
    fun getLottieSet(cyberType: Long): LottieSet = LottieSet.ERROR
}
