package testing

import android.content.Intent
import com.melvorix.onexuser.data.user.model.ScreenType
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.RuntimeEnvironment

/** The link that opens the in-house game [game]'s screen, as the launcher sends it. */
fun gameLink(game: OneXGamesType): Intent = Intent(RuntimeEnvironment.getApplication(), ApplicationActivity::class.java)
    .putExtra("OPEN_SCREEN", ScreenType.ONE_X_GAMES_GAME).putExtra("PARAM_ID", game.gameId)
