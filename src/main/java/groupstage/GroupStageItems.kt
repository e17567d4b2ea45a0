package groupstage

import headers.HeaderItem
import recycler.DiffableItem
import resources.ResourceManager
import strings.ErrorMessageKey

/** Adds the group stage to a list: its header, then each group under its own title. */
object GroupStageItems {
    /** A group of the stage: its [name] and its table rows. */
    data class Group(val name: String, val rows: List<DiffableItem>)

    /** Appends [header] and the groups of [items] that have rows, each titled "Group <name>", to [target]; nothing when none has rows. */
    fun addItems(target: MutableList<DiffableItem>, items: List<Group>, resourceManager: ResourceManager, header: HeaderItem) {
        val groups = items.filter { it.rows.isNotEmpty() }
        if (groups.isEmpty()) return
        target.add(header)
        groups.forEach { group ->
            target.add(HeaderItem(resourceManager.getString(ErrorMessageKey.group_stage_group, group.name)))
            target.addAll(group.rows)
        }
    }
}
