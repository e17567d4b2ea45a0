package recycler

/**
 * One changed part of a [DiffableItem], handed to the adapter so it rebinds only that part.
 */
interface ChangePayload
