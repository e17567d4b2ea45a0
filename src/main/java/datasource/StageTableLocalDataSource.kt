package datasource

import java.util.concurrent.ConcurrentHashMap

/** Keeps each stage's last loaded table rows in memory, by stage id, for as long as the app runs. */
class StageTableLocalDataSource {
    private val tables = ConcurrentHashMap<Long, List<StageTableRow>>()

    /** The rows last saved for stage [stageId], or null when none were. */
    fun get(stageId: Long): List<StageTableRow>? = tables[stageId]

    /** Saves [rows] as stage [stageId]'s table. */
    fun put(stageId: Long, rows: List<StageTableRow>) {
        tables[stageId] = rows
    }
}

/** A team's line of a stage's rating table. */
data class StageTableRow(val place: Int, val teamId: String, val name: String, val played: Int, val wins: Int, val losses: Int, val points: Int)
