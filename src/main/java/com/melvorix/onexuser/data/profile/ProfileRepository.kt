/*
 * Declares the profile operations: loading the profile by token, sending notification settings,
 * editing single fields of the stored profile and observing it as a flow.
 */
package com.melvorix.onexuser.data.profile

import com.melvorix.onexcore.domain.models.MobileServices
import com.melvorix.onexuser.domain.entity.CashbackType
import models.Profile
import kotlinx.coroutines.flow.Flow

interface ProfileRepository {

    /**
     * With force false, a profile that is already cached may be returned without any network
     * request.
     */
    suspend fun getProfile(
        token: String,
        force: Boolean,
    ): Profile

    /**
     * Reports failure by returning false rather than throwing.
     */
    suspend fun updateUserData(
        isNotificationsEnabled: Boolean,
        isMarketingNotificationsEnabled: Boolean,
        firebaseToken: String,
        type: MobileServices,
        projectNumber: String,
    ): Boolean

    fun setEnabled(enabled: Boolean)

    fun isMulticurrencyAvailable(): Boolean

    fun clearProfile()

    fun setChoiceBonus(choiceBonus: Int)

    fun setCashbackType(cashbackType: CashbackType)

    fun setHasAuthenticator(hasAuthenticator: Boolean)

    fun setState(state: Boolean)

    fun getProfileFlow(): Flow<Profile?>
}
