/*
 * Seals this package's list items under a single DiffableItem type that only this package can
 * implement.
 */
package mirilia.ui

import recycler.DiffableItem

internal sealed interface MiriLiaDiffable : DiffableItem
