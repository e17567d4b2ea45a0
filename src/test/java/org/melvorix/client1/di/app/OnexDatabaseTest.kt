/*
 * Exercises the database's two DAOs, taken from the app component after an activity has been
 * built. Event groups are inserted and read back by list, id, count and flow. Favourite games are
 * inserted and filtered by id set and live flag. A second test expects an IllegalStateException
 * when an event group id that was never stored is read.
 */
package org.melvorix.client1.di.app

import app.database.entity.EventGroupDbModel
import app.database.entity.FavoriteGameDbModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.welvavan.app.ApplicationLoader
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnexDatabaseTest {

    private fun database() = (Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        .application as ApplicationLoader).applicationComponent.onexDatabase()

    @Test
    fun theDaosStoreAndReadBackEventGroupsAndFavouriteGames() = runBlocking {
        val database = database()
        val groups = database.eventGroupDao()
        groups.insertEventGroups(listOf(EventGroupDbModel(1, "Match result", 0, 3), EventGroupDbModel(2, "Total", 1, 2)))
        // Inserting id 2 again with a new name replaces the row: the list shows "Totals" and the
        // count stays at 2.
        groups.insertEventGroups(listOf(EventGroupDbModel(2, "Totals", 1, 2)))
        assertEquals(listOf("Match result", "Totals"), groups.getAllEventGroups().map { it.name })
        assertEquals(EventGroupDbModel(2, "Totals", 1, 2), groups.getEventGroupById(2))
        assertEquals(2L, groups.countEventGroupsAsync())
        assertEquals(2, groups.observeEventGroups().first().size)

        val games = database.favoriteGameDao()
        games.insertFavoriteGame(FavoriteGameDbModel(10, 100, isLive = true))
        games.insertFavoriteGame(FavoriteGameDbModel(11, 100, isLive = false))
        games.insertFavoriteGame(FavoriteGameDbModel(12, 101, isLive = true))
        // Of ids 10, 11 and 12, only the live ones are returned, 10 and 12. Id 11 is stored with
        // isLive false.
        assertEquals(listOf(10L, 12L), games.getFavoriteGamesByIds(setOf(10, 11, 12), setOf(true)).map { it.id })
        assertEquals(listOf(FavoriteGameDbModel(11, 100, false)), games.getFavoriteGameByIdAndLive(11, false))
        // Id 11 stored as not live yields an empty list when asked for as live.
        assertTrue(games.getFavoriteGameByIdAndLive(11, true).isEmpty())
        // All three inserted games are counted, live or not.
        assertEquals(3L, games.countFavoriteGames())
    }

    @Test(expected = IllegalStateException::class)
    fun readingAGroupThatIsNotStoredFails(): Unit = runBlocking {
        database().eventGroupDao().getEventGroupById(404)
    }
}
