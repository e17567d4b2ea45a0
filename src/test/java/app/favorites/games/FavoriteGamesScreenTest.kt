/*
 * Robolectric tests of the favourite games: through the favourites view model, and through the
 * screens a user opens by link or intent. Before each test the fake back end starts and an
 * activity is set up, and app is taken from that activity. viewModel() builds the view model from
 * the favourites graph's factory with the app's router. awaitState() then polls its state until a
 * condition holds. The last test marks solitaire as a favourite on its game screen, then opens the
 * favourites screen and reads its Compose semantics texts to check the order of the games.
 */
package app.favorites.games

import app.navbar.RouterHolder
import backend.BackendServer
import backend.Json
import backend.Store
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.favorites.impl.presentation.other.OtherFavoritesViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.welvavan.app.ApplicationLoader
import testing.gameLink
import testing.signIn
import testing.waitFor
import testing.waitForValue
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.melvorix.solitaire.presentation.holder.SolitaireFragment
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.example.client.R
import org.junit.Assert.assertTrue
import org.melvorix.favorites.impl.presentation.screen.FavoriteFragment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FavoriteGamesScreenTest {

    private lateinit var app: ApplicationLoader

    @Before
    fun start() {
        BackendServer.start()
        // The application is taken from a set-up activity, so every test runs with the app already
        // started.
        app = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get().application as ApplicationLoader
    }

    private fun viewModel(): OtherFavoritesViewModel {
        // The cast to AppComponentImpl is what gives access to the favourites graph. Its component
        // needs the router that the app holds.
        val factory = (app.applicationComponent as AppComponentImpl).favoritesGraph.favoritesGamesFactory
        return factory.createComponent((app as RouterHolder).getRouter()).viewModelFactory().create(OtherFavoritesViewModel::class.java)
    }

    /**
     * Returns the first state for which done holds, as waitForValue polls the view model's current
     * value.
     */
    private fun awaitState(viewModel: OtherFavoritesViewModel, done: (OtherFavoritesViewModel.State) -> Boolean): OtherFavoritesViewModel.State =
        waitForValue("the favourites") { viewModel.state.value.takeIf(done) }

    /**
     * Any state other than Games gives null, so a predicate such as names(it)?.size == 2 stays
     * false while loading.
     */
    private fun names(state: OtherFavoritesViewModel.State) = (state as? OtherFavoritesViewModel.State.Games)?.games?.map { it.name }

    @Test
    fun theFavouriteGamesScreenShowsTheUsersFavouritesFromTheBackEndAndTakesOneOut() {
        // The user is added to the back end's store, with a balance of 0, only when it is missing
        // there.
        if (Store.user(USER_ID) == null) Store.list("core", "users").add(Json.obj("id" to USER_ID, "balance" to 0.0))
        signIn(USER_ID)
        Store.list("smallgames", "favorites").add(Json.obj("userId" to USER_ID, "gameId" to 26L, "name" to "Solitaire"))
        // The favourites are stored in this order, and the screen is expected to list them the
        // same way: Solitaire, then Book of Ra.
        Store.list("smallgames", "favorites").add(Json.obj("userId" to USER_ID, "gameId" to 40L, "name" to "Book of Ra"))
        val viewModel = viewModel()

        val shown = awaitState(viewModel) { names(it)?.size == 2 }
        assertEquals("$shown", listOf("Solitaire", "Book of Ra"), names(shown))

        // Removing game 26 should leave one listed game and, on the back end, only id 40 for this
        // user.
        viewModel.onRemoveClicked(26L)
        assertEquals(listOf("Book of Ra"), names(awaitState(viewModel) { names(it)?.size == 1 }))
        assertEquals(listOf(40L), favoriteIds(USER_ID))
    }

    @Test
    fun aGuestIsAskedToSignIn() {
        // No one signs in here, so the state read at once after the view model is built must
        // already be Unauthorized.
        assertEquals(OtherFavoritesViewModel.State.Unauthorized, viewModel().state.value)
    }

    @Test
    fun aGameMarkedAsFavouriteOnItsScreenShowsOnTheFavouritesLinksFirstTab() {
        signIn(LINK_USER_ID)
        Store.list("smallgames", "favorites").add(Json.obj("userId" to LINK_USER_ID, "gameId" to 40L, "name" to "Book of Ra"))
        // the user opens the solitaire by its link and marks it as a favourite on its screen
        val gameIntent = gameLink(OneXGamesType.SOLITAIRE)
        val game = Robolectric.buildActivity(ApplicationActivity::class.java, gameIntent).setup()
        // The wait ends once the solitaire screen shows the favourite check box.
        val mark = waitForValue("the game's favourite mark") {
            (game.get().supportFragmentManager.findFragmentById(R.id.container) as? SolitaireFragment)?.view
                ?.findViewById<CheckBox>(R.id.game_favorite)?.takeIf { it.visibility == View.VISIBLE }
        }
        assertEquals(app.getString(R.string.game_favorite), mark.text.toString())
        mark.performClick()
        // The back end appends the new favourite, so the ids for this user become 40 and then 26.
        waitFor("the favourite on the back end") { favoriteIds(LINK_USER_ID) == listOf(40L, 26L) }
        // The game activity is torn down before the favourites activity is built.
        game.pause().stop().destroy()

        // The SHOW_FAVORITES extra makes the activity open on the favourites screen.
        val intent = Intent(app, ApplicationActivity::class.java).putExtra("SHOW_FAVORITES", true)
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup()
        fun shown() = controller.get().supportFragmentManager.findFragmentById(R.id.container)

        // Polling every 16 ms until the texts include Solitaire, which means the newly marked game
        // has been loaded.
        val texts = waitForValue("the favourite games", step = Duration.ofMillis(16)) {
            (shown() as? FavoriteFragment)?.view?.let(::texts)?.takeIf { it.contains("Solitaire") }
        }
        // the games' tab is open: its games follow the tabs, the one marked last after the other
        assertTrue("$texts", texts.indexOf("Book of Ra") > texts.indexOf(app.getString(R.string.favorites_tab_games)))
        // The game marked last comes after Book of Ra, which was already a favourite.
        assertTrue("$texts", texts.indexOf("Solitaire") > texts.indexOf("Book of Ra"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        controller.pause().stop().destroy()
    }

    /**
     * Keeps the back end's order of this user's favourites, as game ids.
     */
    private fun favoriteIds(userId: Long) = Store.objects("smallgames", "favorites").filter { it["userId"].asLong == userId }.map { it["gameId"].asLong }

    /**
     * The texts come from the unmerged semantics nodes of the Compose root, in tree order. Each
     * node's text parts are joined into one string, and nodes without text are skipped.
     */
    private fun texts(view: View): List<String> = ((view as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner
        .getAllSemanticsNodes(mergingEnabled = false).mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } }

    private companion object {
        const val USER_ID = 7315L
        const val LINK_USER_ID = 7601L
    }
}
