/*
 * Declared as a fun interface, so a lambda can supply resetScroll.
 */
package app.navbar

public fun interface ScrollToTopAware {
    public fun resetScroll()
}
