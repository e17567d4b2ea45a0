package org.melvorix.consultantchat.domain.usecases

import android.content.SharedPreferences

/** Removes the cached consultant chat, kept in [preferences]. */
class ResetConsultantChatCacheUseCase(private val preferences: SharedPreferences) {
    operator fun invoke() {
        preferences.edit().clear().apply()
    }
}
