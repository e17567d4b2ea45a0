/*
 * Builds the compare-teams block's rows: a header titled from a string resource, and value rows
 * all made by the private item builder. The public row builders differ only in the flags they
 * pass; only createCompareItemWithBonus sets bonus, and only the two reversed builders take
 * reversed from the caller.
 */
package compareteams

import compareteamsmodel.CompareTeamsHeaderItem
import compareteamsmodel.CompareTeamsItem
import org.example.client.R
import resources.ResourceManager

/** Builds the compare-teams block's rows. */
object CompareTeamsFactory {
    fun createHeader(playerHome: String, playerAway: String, resourceManager: ResourceManager, id: String) =
        CompareTeamsHeaderItem(id, playerHome, playerAway, resourceManager.getString(R.string.compare_team))

    fun createCompareItem(titleType: String, teamHome: Int, teamAway: Int, id: String): CompareTeamsItem? =
        item(titleType, teamHome, teamAway, id, reversed = false, bonus = false)

    fun createCompareItemWithBonus(titleType: String, teamHome: Int, teamAway: Int, id: String): CompareTeamsItem? =
        item(titleType, teamHome, teamAway, id, reversed = false, bonus = true)

    fun createReversedLoseItem(titleType: String, teamHome: Int, teamAway: Int, id: String, isReversed: Boolean): CompareTeamsItem? =
        item(titleType, teamHome, teamAway, id, isReversed, bonus = false)

    fun createReversedDeathItem(titleType: String, teamHome: Int, teamAway: Int, id: String, isReversed: Boolean): CompareTeamsItem? =
        item(titleType, teamHome, teamAway, id, isReversed, bonus = false)

    /** No row for negative values; equal values lead neither team; both zero share half each. */
    private fun item(title: String, home: Int, away: Int, id: String, reversed: Boolean, bonus: Boolean): CompareTeamsItem? {
        if (home < 0 || away < 0) return null
        val sum = home + away
        val leader = when {
            // Reversed flips the leader: home 3, away 5 gives (false != false) = false, so team 2
            // leads; with reversed, false != true, so team 1 leads.
            home == away -> 0
            (home > away) != reversed -> 1
            else -> 2
        }
        // The share is truncated by integer division: home 3, away 5 gives 300 / 8 = 37.
        return CompareTeamsItem(id, title, home, away, if (sum == 0) 50 else home * 100 / sum, leader, bonus)
    }
}
