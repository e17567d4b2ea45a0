package tipsusecases

import android.content.SharedPreferences
import com.melvorix.config.domain.model.settings.OnboardingSections

/**
 * The onboarding tips' state, kept in the app's preferences: for each section whether its tip is
 * marked shown and how many times it was, and whether the app was opened from the tips section.
 */
class TipsShownStore(private val preferences: SharedPreferences) {

    fun isShown(section: OnboardingSections): Boolean = preferences.getBoolean(KEY_SHOWN + section.name, false)

    fun showedCount(section: OnboardingSections): Int = preferences.getInt(KEY_COUNT + section.name, 0)

    /** Marks [section]'s tip shown (one more showing) or to be shown again. */
    fun setShown(section: OnboardingSections, shown: Boolean) {
        preferences.edit().putBoolean(KEY_SHOWN + section.name, shown).apply {
            if (shown) putInt(KEY_COUNT + section.name, showedCount(section) + 1)
        }.apply()
    }

    /** Takes one showing off [section]'s count, not below none. */
    fun decreaseCount(section: OnboardingSections) {
        preferences.edit().putInt(KEY_COUNT + section.name, (showedCount(section) - 1).coerceAtLeast(0)).apply()
    }

    /** True while [section]'s tip is not marked shown and was shown fewer than [SHOW_LIMIT] times. */
    fun canShow(section: OnboardingSections): Boolean = !isShown(section) && showedCount(section) < SHOW_LIMIT

    /** True when the app was opened from the tips section. */
    fun isFromTipsSection(): Boolean = preferences.getBoolean(KEY_FROM_TIPS, false)

    private companion object {
        const val KEY_SHOWN = "tip_shown_"
        const val KEY_COUNT = "tip_count_"
        const val KEY_FROM_TIPS = "from_tips_section"
        const val SHOW_LIMIT = 2
    }
}
