package profiledata

/** Keeps the signed-in user's last read profile while the app runs. */
class ProfileLocalDataSource {
    @Volatile
    private var profile: CachedProfile? = null

    fun getProfile(): CachedProfile? = profile

    fun saveProfile(profile: CachedProfile) {
        this.profile = profile
    }

    fun clear() {
        profile = null
    }
}

/** The part of the profile that casino requests carry: the user and the partner's id as text. */
data class CachedProfile(val id: Long, val partnerId: String)
