/*
 * Lets an implementer report which NavBarScreenTypes value describes it.
 */
package app.navbar

import org.melvorix.ui_common.router.NavBarScreenTypes

public interface NavBarScreenProvider {
    public fun getNavBarScreenType(): NavBarScreenTypes
}
