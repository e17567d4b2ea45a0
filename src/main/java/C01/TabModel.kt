package C01

/** A tab of a tabs view: its [id], [title] and the [count] of a badge (0 = none). */
data class TabModel(val id: Int, val title: String, val count: Int)

/** How a tabs view draws its tabs. */
enum class TabsStyle { FILLED, OUTLINED }
