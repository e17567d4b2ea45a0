/*
 * Abstract fragment base that fixes the view calls every game card must implement.
 */
package app.casino.screens

import fragments.BaseFragment
import org.melvorix.uikit.components.lottie_empty.LottieEmptyConfig

abstract class GameCardView(layoutResId: Int) : BaseFragment(layoutResId) {
    abstract fun showLottieEmpty(lottieConfig: LottieEmptyConfig)
    abstract fun showProgress(show: Boolean)
    /**
     * Takes two separate flags, so callers must supply both the active state and whether a
     * favorite exists.
     */
    abstract fun setFavoriteState(active: Boolean, hasFavorite: Boolean)
    abstract fun hideContent()
    abstract fun setAuthorized(authorized: Boolean)
}
