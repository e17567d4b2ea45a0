/*
 * Serves the user profile from a local cache and falls back to the remote source when nothing is
 * cached or a refresh is forced. Every remote fetch saves the new profile to the cache and stores
 * its multicurrency flag under a separate key. Each field setter reads the cached profile, copies
 * it with one changed field and saves the copy back, doing nothing when no profile is cached.
 * updateUserData sends the data with a token supplied by the token refresher and reports any
 * failure as false.
 */
package com.melvorix.onexuser.data.profile

import com.melvorix.onexcore.domain.models.MobileServices
import com.melvorix.onexuser.domain.entity.CashbackType
import com.melvorix.onexuser.domain.managers.TokenRefresher
import settings.ApplicationSettingsDataSource
import requestparams.RequestParamsDataSource
import models.Profile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import preferences.GsonRepository
import coroutines.CoroutineDispatchers
import datasources.ProfileLocalDataSource
import datasources.ProfileLocalSource

class ProfileRepositoryImpl(
    private val remoteDataSource: ProfileLocalSource,
    private val localDataSource: ProfileLocalDataSource,
    private val requestParamsDataSource: RequestParamsDataSource,
    private val privateDataSourceProvider: GsonRepository,
    private val applicationSettingsDataSource: ApplicationSettingsDataSource,
    private val tokenRefresher: TokenRefresher,
    private val dispatchers: CoroutineDispatchers,
) : ProfileRepository {

    override suspend fun getProfile(token: String, force: Boolean): Profile =
        withContext(dispatchers.io()) {
            // With force set, the server is always called and the cache is overwritten. Otherwise
            // a cached profile is returned at once, and the server is called only when the cache
            // is empty.
            if (force) {
                fetchProfileFromServer(token)
            } else {
                localDataSource.getProfile() ?: fetchProfileFromServer(token)
            }
        }

    override suspend fun updateUserData(
        isNotificationsEnabled: Boolean,
        isMarketingNotificationsEnabled: Boolean,
        firebaseToken: String,
        type: MobileServices,
        projectNumber: String,
    ): Boolean {
        // Any exception from the token refresher or the remote call becomes false instead of
        // propagating.
        return runCatching {
            tokenRefresher.withFreshToken { token ->
                remoteDataSource.updateUserData(
                    isNotificationsEnabled,
                    isMarketingNotificationsEnabled,
                    firebaseToken,
                    type,
                    projectNumber,
                    applicationSettingsDataSource.getAppGuid(),
                    token,
                )
                // The remote result is ignored; reaching this line is what counts as success.
                true
            }
        }.getOrDefault(false)
    }

    override fun setEnabled(enabled: Boolean) {
        // Without a cached profile, the new value is dropped rather than kept for a later fetch;
        // the other setters behave the same way.
        localDataSource.getProfile()?.let { cachedProfile ->
            cachedProfile.copy(enabled = enabled)
                .let { updatedProfile -> localDataSource.saveProfile(updatedProfile) }
        }
    }

    override fun isMulticurrencyAvailable(): Boolean {
        return privateDataSourceProvider.getBoolean(AVAILABLE_MULTICURRENCY_KEY)
    }

    override fun clearProfile() {
        // Clears only the profile cache; the multicurrency flag in the key-value store is left as
        // it was.
        localDataSource.clear()
    }

    override fun setChoiceBonus(choiceBonus: Int) {
        localDataSource.getProfile()?.let { cachedProfile ->
            cachedProfile.copy(choiceBonus = choiceBonus)
                .let { updatedProfile -> localDataSource.saveProfile(updatedProfile) }
        }
    }

    override fun setCashbackType(cashbackType: CashbackType) {
        // Changing the cashback type also resets cashbackDate to 0.
        localDataSource.getProfile()?.let { cachedProfile ->
            cachedProfile.copy(cashbackType = cashbackType, cashbackDate = 0L)
                .let { updatedProfile -> localDataSource.saveProfile(updatedProfile) }
        }
    }

    override fun setHasAuthenticator(hasAuthenticator: Boolean) {
        localDataSource.getProfile()?.let { cachedProfile ->
            cachedProfile.copy(hasAuthenticator = hasAuthenticator)
                .let { updatedProfile -> localDataSource.saveProfile(updatedProfile) }
        }
    }

    override fun setState(state: Boolean) {
        localDataSource.getProfile()?.let { cachedProfile ->
            cachedProfile.copy(state = state)
                .let { updatedProfile -> localDataSource.saveProfile(updatedProfile) }
        }
    }

    private suspend fun fetchProfileFromServer(token: String): Profile {
        return remoteDataSource.fetchProfile(
            token,
            requestParamsDataSource.appId(),
            requestParamsDataSource.getGroupId(),
            requestParamsDataSource.langId(),
            requestParamsDataSource.deviceId(),
        ).let { profileInfoResponse ->
            Profile(profileInfoResponse.body())
                .also { profile ->
                    localDataSource.saveProfile(profile)
                    // Stored apart from the profile so that isMulticurrencyAvailable can answer
                    // without reading the cached profile.
                    saveMulticurrencyAvailable(profile.isMulticurrencyAvailable())
                }
        }
    }

    private fun saveMulticurrencyAvailable(available: Boolean) {
        privateDataSourceProvider.putBoolean(AVAILABLE_MULTICURRENCY_KEY, available)
    }

    /**
     * Updates from the setters and from server fetches reach collectors only through the local
     * source's flow.
     */
    override fun getProfileFlow(): Flow<Profile?> = localDataSource.profileFlow()

    companion object {
        private const val AVAILABLE_MULTICURRENCY_KEY = "available_multicurrency_key"
    }
}
