/*
 * Wraps the UI kit's static navigation bar view so it can be placed in Compose through
 * AndroidView. The factory builds the view once per view instance, with a themed context, a title
 * taken from string resources, and white title and back-icon colors. The update block attaches the
 * back handler, so a new onBackClick passed on recomposition reaches the view.
 */
package statistic.composable

import android.content.Context
import android.content.res.ColorStateList
import android.view.ContextThemeWrapper
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import org.melvorix.uikit.components.toolbar.statical.DSNavigationBarStatic
import org.melvorix.uikit.utils.getAttrColor
import org.example.client.R as StringsR
import org.example.client.R as UiKitR

/**
 * Composable, отображающий DsNavigationBar.
 *
 * Используется Interop между View Compose и Android View.
 */
@Composable
internal fun DsNavigatorBar(
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AndroidView(
        factory = ::createNavigationBar,
        modifier = modifier,
        update = {
            setupBackClick(
                onBackClick = onBackClick,
                toolbar = it
            )
        }
    )
}

/**
 * The colors below are read from the outer context rather than from the theme wrapper, so
 * uikitStaticWhite resolves against the host theme. The title style applies only to the view.
 */
private fun createNavigationBar(
    context: Context
): DSNavigationBarStatic {
    val contextThemeWrapper = ContextThemeWrapper(
        context,
        UiKitR.style.Widgets_StaticNavigationBar_Title
    )

    return DSNavigationBarStatic(
        contextThemeWrapper
    ).apply {
        val titleName = context.resources.getString(StringsR.string.statistic)
        setTitle(titleName)
        setTitleColor(context.getAttrColor(UiKitR.attr.uikitStaticWhite))

        // valueOf gives one color for every state, so the back icon stays white when pressed or
        // disabled.
        val uiKitWhiteColor =
            ColorStateList.valueOf(context.getAttrColor(UiKitR.attr.uikitStaticWhite))
        setBackIconColor(uiKitWhiteColor)
    }
}

private fun setupBackClick(
    onBackClick: () -> Unit,
    toolbar: DSNavigationBarStatic
) {
    // The handler is set from update rather than from the factory, because the factory does not
    // run again when the callback changes.
    toolbar.collapseIconCloseListener {
        onBackClick()
    }
}
