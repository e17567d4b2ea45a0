package recycler

/**
 * An item of a list that a RecyclerView adapter diffs: it tells whether two items stand for the
 * same entry, whether their contents are the same, and what changed between them.
 */
interface DiffableItem {
    /** Identifies the entry among items of its class; by default the item itself. */
    val key: Any
        get() = this

    /** Same entry: same class and equal keys. */
    fun areItemsTheSame(oldItem: DiffableItem, newItem: DiffableItem): Boolean =
        oldItem::class == newItem::class && oldItem.key == newItem.key

    /** Same contents: equal items. */
    fun areContentsTheSame(oldItem: DiffableItem, newItem: DiffableItem): Boolean = oldItem == newItem

    /** The parts that changed between two versions of the same entry; null to rebind all of it. */
    fun getChangePayload(oldItem: DiffableItem, newItem: DiffableItem): Collection<ChangePayload>? = null
}
