/*
 * Module-internal singleton marking a finished drag; it carries no data.
 */
package melroren.right

internal data object OnDragEnd
