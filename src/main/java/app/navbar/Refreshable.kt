/*
 * Lets an implementer react to a refresh request through onRefresh.
 */
package app.navbar

public interface Refreshable {
    public fun onRefresh()
}
