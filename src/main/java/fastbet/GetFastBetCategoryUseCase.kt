package fastbet

import android.content.SharedPreferences

/** The feed that the fast bet opens on. */
enum class FastBetCategory { LINE, LIVE }

/** The fast bet's category that the user chose last, kept in [preferences]; the line until one is chosen. */
class GetFastBetCategoryUseCase(private val preferences: SharedPreferences) {
    operator fun invoke(): FastBetCategory =
        FastBetCategory.entries.firstOrNull { it.name == preferences.getString(KEY_CATEGORY, null) } ?: FastBetCategory.LINE

    companion object {
        const val KEY_CATEGORY = "fast_bet_category"
    }
}
