/*
 * Builds the static navigation bar for the statistic screen. It resolves theme colours and the
 * title string during composition, then pushes them into the bar through its update callback.
 */
package statistic.composable.header

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import org.example.client.R
import navigationbar.NavigationBarStatic
import org.melvorix.uikit.utils.getAttrColor
import org.example.client.R as UikitR

@Composable
internal fun ListWidgetsNavigationBarStatic(
    navigationClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Colours are looked up from theme attributes of the current context, so they follow the
    // active theme, not fixed colour values.
    val backgroundColor = getAttrColor(
        context = context,
        colorResId = UikitR.attr.uikitBackground,
    )
    val titleColor = getAttrColor(
        context = context,
        colorResId = UikitR.attr.uikitSecondary,
    )
    val title = stringResource(R.string.statistic)

    // The update lambda sets the title, title colour, back-navigation listener and background, and
    // hides the separator. The values it uses are captured from composition above.
    NavigationBarStatic(
        modifier = modifier,
        update = { navigationBar ->
            navigationBar.setTitle(title)
            navigationBar.setTitleColor(titleColor)
            navigationBar.setNavigationClickListener(listener = navigationClick)
            navigationBar.setNavigationBarBackground(backgroundColor)
            navigationBar.setSeparatorVisible(false)
        }
    )
}
