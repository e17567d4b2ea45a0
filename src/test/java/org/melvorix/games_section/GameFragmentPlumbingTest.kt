/*
 * Checks that two default view model factory providers return the factory of the lazily given
 * owner when it has one. When the owner is a plain ViewModelStoreOwner, they fall back to the
 * fragment's own default factory. A plain Fragment is committed to the activity so it has a
 * default factory, and each provider's result is compared by identity.
 */
package org.melvorix.games_section

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.bonus_games.impl.treasure.presentation.game.TreasureGameViewModelFactoryProvider
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.games_section.feature.daily_tournament.presentation.fragments.TournamentPagerDefaultFactory
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameFragmentPlumbingTest {

    @Test
    fun aGameScreenTakesItsOwnersDefaultViewModelFactoryAndItsOwnWhenTheOwnerHasNone() {
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        // A bare fragment, added without a container, only so it has a lifecycle and default
        // factories.
        val screen = Fragment()
        activity.supportFragmentManager.beginTransaction().add(screen, "game").commitNow()
        // Shares the fragment's store but offers no default factory, because it does not implement
        // HasDefaultViewModelProviderFactory.
        val plainOwner = object : ViewModelStoreOwner { override val viewModelStore = screen.viewModelStore }

        // assertSame compares identity, so the provider must return the owner's own factory
        // instance.
        assertSame(activity.defaultViewModelProviderFactory, TournamentPagerDefaultFactory(screen, lazy { activity })())
        assertSame(screen.defaultViewModelProviderFactory, TournamentPagerDefaultFactory(screen, lazy { plainOwner })())
        assertSame(activity.defaultViewModelProviderFactory, TreasureGameViewModelFactoryProvider(screen, lazy { activity })())
        assertSame(screen.defaultViewModelProviderFactory, TreasureGameViewModelFactoryProvider(screen, lazy { plainOwner })())
    }
}
