package org.melvorix.client1.features.appactivity

import android.content.Context
import android.content.Intent
import com.github.terrakok.cicerone.androidx.ActivityScreen as CiceroneActivityScreen

/** The launcher activity, started again on top of what is shown. */
class AppActivityScreen : CiceroneActivityScreen {
    override fun createIntent(context: Context): Intent = Intent(context, ApplicationActivity::class.java)
}

/** The launcher activity brought back to its main screen, clearing the activities above it; [showNavBar] goes in its extras. */
class ActivityScreen(private val showNavBar: Boolean) : CiceroneActivityScreen {
    override fun createIntent(context: Context): Intent =
        Intent(context, ApplicationActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .putExtra(EXTRA_SHOW_NAV_BAR, showNavBar)

    companion object {
        const val EXTRA_SHOW_NAV_BAR = "SHOW_NAV_BAR"
    }
}
