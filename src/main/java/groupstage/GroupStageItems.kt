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

    /**
     * A tournament's group stage: its header with a row that opens or closes the groups, and the
     * groups while open ([info] and [stageId] as the page passes them; the rows need neither).
     */
    fun addGroupStageItems(
        target: MutableList<DiffableItem>,
        resourceManager: ResourceManager,
        groups: List<Group>,
        collapsed: Boolean,
        info: tournamentmodel.TournamentInfoModel,
        stageId: Long,
        headerId: Long,
    ) {
        if (groups.none { it.rows.isNotEmpty() }) return
        val toggle = if (collapsed) ErrorMessageKey.tournament_show_all else ErrorMessageKey.tournament_hide
        target.add(HeaderItem(resourceManager.getString(ErrorMessageKey.group_stage)))
        target.add(tournamentmodel.TournamentRowItem("$headerId", resourceManager.getString(toggle), tournamentmodel.TournamentRowItem.Action.ToggleGroups))
        if (!collapsed) groups.filter { it.rows.isNotEmpty() }.forEach { group ->
            target.add(HeaderItem(resourceManager.getString(ErrorMessageKey.group_stage_group, group.name)))
            target.addAll(group.rows)
        }
    }
}
