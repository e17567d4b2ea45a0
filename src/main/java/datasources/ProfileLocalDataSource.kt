package datasources

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import models.Profile

/** Keeps the last profile read for the signed-in user while the app runs. */
class ProfileLocalDataSource {
    private val profile = MutableStateFlow<Profile?>(null)

    fun getProfile(): Profile? = profile.value

    fun saveProfile(profile: Profile) {
        this.profile.value = profile
    }

    fun clear() {
        profile.value = null
    }

    /** The kept profile now and after each change; null while none is kept. */
    fun profileFlow(): Flow<Profile?> = profile
}
