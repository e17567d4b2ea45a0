/*
 * Lets an implementer report through canGoBack whether it can go back.
 */
package app.navbar

public interface BackHandler {
    public fun canGoBack(): Boolean
}
