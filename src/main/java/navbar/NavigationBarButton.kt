package navbar

import androidx.annotation.DrawableRes
import org.melvorix.uikit.components.toolbar.base.components.NavigationBarButtonType

/** A button of a navigation bar: its [id], look [type], [icon], what a click does and whether it is [selected]. */
data class NavigationBarButton(
    val id: String,
    val type: NavigationBarButtonType,
    @DrawableRes val icon: Int,
    val onClick: () -> Unit,
    val selected: Boolean = false,
)
