/*
 * Lets callers show or hide progress on an implementer with a Boolean.
 */
package app.navbar

public interface ProgressDisplay {
    public fun showProgress(show: Boolean)
}
