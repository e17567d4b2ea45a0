/*
 * Module-internal singleton marking a cancelled drag; it carries no data.
 */
package melroren.right

internal data object OnDragCancel
