package org.galtalin.aggregator

import aggregator.component.AggregatorAreaComponent
import backend.BackendServer
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader

/** Starts the back end's stand-in and the program, and hands out the casino's graph. */
object CasinoTestSupport {
    /** Starts the stand-in and the program; the casino graph of the program started. */
    fun startProgram(): AggregatorAreaComponent {
        BackendServer.start()
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        val app = RuntimeEnvironment.getApplication() as ApplicationLoader
        return app.applicationComponent.aggregatorComponent()
    }

    /** Signs the stand-in's user [userId] in, as the login screen would leave the session. */
    fun signIn(userId: Long) {
        testing.signIn(userId)
    }

    /** Runs the main looper until [done] holds; fails if it doesn't within 10 s. */
    fun idleUntil(done: () -> Boolean) {
        testing.waitFor(condition = done)
    }
}
