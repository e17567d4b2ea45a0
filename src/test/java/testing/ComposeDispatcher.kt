package testing

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import kotlinx.coroutines.awaitCancellation
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric empties the main looper and the choreographers' queues between tests, but Compose's UI dispatcher
 * lives for the whole run: a dispatch that an earlier test left queued stays counted as scheduled, so the
 * dispatcher never posts again and no composition recomposes. Before each test the frame callbacks of earlier
 * tests' compositions are dropped (those compositions stop) and the dispatcher's flags are cleared: its waiting
 * tasks (the snapshot notifications among them) run with the new test's first dispatch. Endless animations (a
 * spinner, a shimmer) wait for ever instead of running: each of their frames moves the clock on, so a looper that
 * idles with one on screen would never be idle.
 */
@OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
class ComposeDispatcherReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        WindowRecomposerPolicy.setFactory { view -> view.createLifecycleAwareWindowRecomposer(NoEndlessAnimations) }
        val started = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        if (!started.isInitialized()) return
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        synchronized(field("lock").get(main)) {
            (field("toRunOnFrame").get(main) as MutableList<*>).clear()
            field("scheduledFrameDispatch").setBoolean(main, false)
            field("scheduledTrampolineDispatch").setBoolean(main, false)
        }
    }

    private object NoEndlessAnimations : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
    }
}

