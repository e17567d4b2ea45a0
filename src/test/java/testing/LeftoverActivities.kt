package testing

import androidx.core.content.FileProvider
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric empties the main looper between tests but leaves the activities that a test did not destroy as they
 * were: their work (a feed that loads again, a request's answer, a section still to add) goes on and would run on
 * the next test's main looper against a torn-down application. Before each test the earlier test's activities that
 * are still alive are destroyed, which cancels their screens' and view models' work. They are not stopped first: a
 * stop would tell the old application that it went to the background, which starts its background workers.
 * Each test has its own data folders, so FileProvider's shared roots, which it reads once and keeps, are read again.
 */
class LeftoverActivities : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val monitor = runCatching { ActivityLifecycleMonitorRegistry.getInstance() }.getOrNull() ?: return
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        listOf(Stage.PRE_ON_CREATE, Stage.CREATED, Stage.STARTED, Stage.RESTARTED, Stage.RESUMED, Stage.PAUSED, Stage.STOPPED)
            .flatMap { monitor.getActivitiesInStage(it) }
            .forEach { runCatching { instrumentation.callActivityOnDestroy(it) } }
    }
}
