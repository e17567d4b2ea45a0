/*
 * Single-method contract for components that can be told to refresh.
 */
package ui.listener

interface Refreshable {
    fun refresh()
}
