/*
 * Adds and deletes favourite champs and teams through the user component's repositories. It checks
 * user 7130's entries both in the back end's store and in the ids saved on the device. Setup
 * removes the user's entries from the store and writes champ ids 10 and 20 and team id 7 into
 * shared preferences. Each test therefore starts from that local state with nothing on the back
 * end. serverIds() reads the store's entries as (id, subSportId) pairs.
 */
package org.melvorix.favorites

import android.content.Context
import backend.BackendServer
import backend.Store
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.di.user.UserComponent
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.favorites.core.data.datasource.sync.FavoriteLocalDataSource
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader
import testing.signIn

@RunWith(RobolectricTestRunner::class)
class FavoriteChampsJobTest {
    private lateinit var user: UserComponent

    @Before
    fun start() {
        BackendServer.start()
        // The activity is set up before userComponent is read from the application component.
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        val app = RuntimeEnvironment.getApplication() as ApplicationLoader
        // The cast to AppComponentImpl is what exposes userComponent.
        user = (app.applicationComponent as AppComponentImpl).userComponent
        signIn(USER_ID)
        // Removes this user's favourites from the store, so only the test's own additions are
        // counted.
        Store.list("user", "favoriteChamps").removeAll { it.asJsonObject["userId"].asLong == USER_ID }
        Store.list("user", "favoriteTeams").removeAll { it.asJsonObject["userId"].asLong == USER_ID }
        // the device holds what an earlier sync brought
        app.getSharedPreferences(FavoriteLocalDataSource.PREFERENCES, Context.MODE_PRIVATE).edit()
            .putStringSet(FavoriteLocalDataSource.KEY_CHAMPS, setOf("10", "20"))
            .putStringSet(FavoriteLocalDataSource.KEY_TEAMS, setOf("7")).commit()
    }

    /**
     * Pairs each entry's id with its subSportId; as a set, order and duplicates don't matter.
     */
    private fun serverIds(key: String) =
        Store.list("user", key).map { it.asJsonObject }.filter { it["userId"].asLong == USER_ID }
            .map { it["id"].asLong to it["subSportId"].asLong }.toSet()

    @Test
    fun champsAndTeamsAddedAndDeletedOnTheBackEndAndTheDeviceFollows() = runBlocking {
        user.favoriteChampsRepository.addSportChamp(10)
        user.favoriteChampsRepository.addRealCyberChamp(20, 40)
        user.favoriteTeamsRepository.addCyberTeam(7, 40)
        // The sport champ is stored with subSportId 0, and the cyber champ with the 40 it was
        // given.
        assertEquals(setOf(10L to 0L, 20L to 40L), serverIds("favoriteChamps"))
        assertEquals(setOf(7L to 40L), serverIds("favoriteTeams"))

        user.favoriteChampsRepository.deleteCyberChamp(20, 40)
        user.favoriteTeamsRepository.deleteCyberTeam(7, 40)

        assertEquals(setOf(10L to 0L), serverIds("favoriteChamps"))
        // After the deletes, only champ 10 is kept locally and no team is left.
        assertEquals(setOf(10L), user.favoriteLocalDataSource.champIds())
        assertEquals(emptySet<Long>(), user.favoriteLocalDataSource.teamIds())
    }

    @Test
    fun aChampTheBackEndRefusesToDeleteIsStillForgottenOnTheDevice() = runBlocking {
        // the back end doesn't hold 20 as a sport champ, so it answers 404
        user.favoriteChampsRepository.deleteSportChamp(20)

        // Champ 20 is removed locally even though the back end's delete fails.
        assertEquals(setOf(10L), user.favoriteLocalDataSource.champIds())
    }

    private companion object {
        const val USER_ID = 7130L
    }
}
