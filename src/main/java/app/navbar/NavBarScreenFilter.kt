/*
 * Lets an implementer report whether a given NavBarScreenTypes value is filtered.
 */
package app.navbar

import org.melvorix.ui_common.router.NavBarScreenTypes

public interface NavBarScreenFilter {
    public fun isFiltered(type: NavBarScreenTypes): Boolean
}
