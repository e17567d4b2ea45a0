package favoriteteams

import android.content.SharedPreferences

/**
 * Follows or unfollows a team: the followed teams are kept in [preferences] as team id -> name
 * (as [GetFavoriteTeamsStreamsUseCase] reads them); [teamName] names a team of the open game.
 */
class UpdateFavoriteTeamScenario(
    private val preferences: SharedPreferences,
    private val teamName: (Long) -> String?,
) {
    fun execute(teamId: Long, favorite: Boolean) {
        val editor = preferences.edit()
        if (favorite) {
            editor.putString(teamId.toString(), requireNotNull(teamName(teamId)) { "Team $teamId is not in the game" })
        } else {
            editor.remove(teamId.toString())
        }
        editor.apply()
    }
}
