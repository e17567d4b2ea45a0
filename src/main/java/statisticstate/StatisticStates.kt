package statisticstate

/** Whether the game's map is over (the bans and picks then show as final). */
class CompletedState(private val completed: Boolean) {
    fun isCompleted(): Boolean = completed
}

/** What the user picked on the statistic list: the table tab, composition team, hero role and sort, last-matches tab and footer. */
data class SelectedState(
    private val selectedTabId: Long,
    private val selectedComposition: Int = 0,
    private val selectedRole: String = heroroles.HeroRoles.ALL,
    private val selectedSort: Int = 0,
    private val selectedLastMatchesTabId: Long = 1L,
    private val lastMatchesFooterCollapsed: Boolean = true,
) {
    fun selectedTabId() = selectedTabId
    fun selectedComposition() = selectedComposition
    fun selectedRole() = selectedRole
    fun selectedSort() = selectedSort
    fun selectedLastMatchesTabId() = selectedLastMatchesTabId
    fun lastMatchesFooterCollapsed() = lastMatchesFooterCollapsed
}
