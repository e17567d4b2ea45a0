package mirilia.ui

import diffutils.DiffableItem

/**
 * Sealed, so every implementation must be declared in this module and package.
 */
internal sealed interface MiriLiaDiffable : DiffableItem
