package themesource

import com.melvorix.onexcore.themes.Theme
import uitheme.PartnerTheme

/**
 * The theme in force and the partner's colours for it.
 */
interface ThemeSource {
    fun getCurrentTheme(): Theme
    fun getPartnerTheme(): PartnerTheme
}
