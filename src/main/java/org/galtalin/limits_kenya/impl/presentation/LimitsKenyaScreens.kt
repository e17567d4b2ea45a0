/*
 * Screen descriptions for the router: each builds its fragment when navigated to and asks for a
 * signed-in user through needAuth.
 */
package org.galtalin.limits_kenya.impl.presentation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import org.galtalin.limits_kenya.api.domain.LimitGroupEnum
import org.galtalin.limits_kenya.impl.presentation.limits_main_screen.LimitsKenyaFragment
import org.galtalin.limits_kenya.impl.presentation.lock_screens.LimitsKenyaLockScreenFragment
import org.galtalin.limits_kenya.impl.presentation.self_exclude.LimitSelfExcludeKenyaFragment
import router.AppScreen

/** The screens of the responsible-gaming limits; all of them are a logged-in user's. */
object LimitsKenyaScreens {
    class Limits : AppScreen() {
        /**
         * Ignores the given FragmentFactory and calls the constructor directly; the fragment
         * injects itself in onAttach.
         */
        override fun createFragment(factory: FragmentFactory): Fragment = LimitsKenyaFragment()
        override fun needAuth(): Boolean = true
    }

    /** The lock screen of the limit group [group]. */
    class LockScreen(private val group: LimitGroupEnum) : AppScreen() {
        /**
         * Stores the group by its key, not the enum, in the fragment's arguments, which survive
         * fragment recreation; the fragment turns it back with LimitGroupEnum.fromKey under the
         * same ARG_GROUP.
         */
        override fun createFragment(factory: FragmentFactory): Fragment =
            LimitsKenyaLockScreenFragment().apply { arguments = bundleOf(LimitsKenyaLockScreenFragment.ARG_GROUP to group.key) }
        override fun needAuth(): Boolean = true
    }

    class SelfExclude : AppScreen() {
        override fun createFragment(factory: FragmentFactory): Fragment = LimitSelfExcludeKenyaFragment()
        override fun needAuth(): Boolean = true
    }
}
