package testing

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * Robolectric empties the main looper between tests. Compose's UI dispatcher lives for the whole run: if an
 * earlier test ended with its dispatch still queued, the dispatcher counts it as scheduled and never posts
 * again, so no composition recomposes. Its callback is posted anew; when nothing is due it just clears its
 * flags. Frames then come only as the test runs the clock on (the choreographer paused, so wait with a step):
 * a composition an earlier test left on screen with an endless animation would otherwise ask for frame after
 * frame within one idle, which never ends. The choreographer is unpaused between tests.
 */
fun resumeComposeDispatcher() {
    ShadowChoreographer.setPaused(true)
    val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    val callback = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(main)
    Handler(Looper.getMainLooper()).post(callback as Runnable)
    main.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
}
