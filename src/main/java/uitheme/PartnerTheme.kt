package uitheme

import com.melvorix.onexcore.themes.Theme

/**
 * One of a partner's colour variants, named by the theme it draws.
 */
data class PartnerTheme(val theme: Theme)
