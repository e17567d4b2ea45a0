package org.melvorix.ui_common.router

/**
 * The tabs of the app's bottom navigation bar. Two values are the same tab when they are of the
 * same type, so a freshly built value can be compared with the selected one.
 */
sealed class NavBarScreenTypes {

    /** The bet coupon tab. */
    class Coupon : NavBarScreenTypes()

    /** The favourites tab. */
    class Favorite : NavBarScreenTypes()

    override fun equals(other: Any?): Boolean = other != null && other.javaClass == javaClass

    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String = javaClass.simpleName
}
