/*
 * Checks the collapsing toolbar's nested-scroll arithmetic. The toolbar is composed inside a real
 * activity with a 100 px collapsing part over a 56 px sticky part. Scroll deltas are fed straight
 * to the behavior's connection, and the measured height is read back. onSizeChanged copies the
 * height into a local, and idle() has to run after each scroll so the height is checked only once
 * the state change has been composed and laid out.
 */
package org.melvorix.ui_common

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.ui_common.viewcomponents.collapsingtoolbar.CollapsingToolbar
import org.melvorix.ui_common.viewcomponents.collapsingtoolbar.CollapsingToolbarScrollBehavior
import org.melvorix.ui_common.viewcomponents.collapsingtoolbar.CollapsingToolbarScrollState
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CollapsingToolbarTest {
    /** Hands the state's changes to the composition and lets it lay out again. */
    private fun idle() = repeat(5) {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    @Test
    fun scrollingUpCollapsesTheToolbarToItsStickyPartBeforeTheContentScrollsAndScrollingDownExpandsItAfter() {
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        val behavior = CollapsingToolbarScrollBehavior(CollapsingToolbarScrollState(-Float.MAX_VALUE, 0f, 0f))
        var height = 0
        val view = ComposeView(activity).apply {
            setContent {
                // Pixels are converted to dp with the current density, so the boxes measure
                // exactly 100 and 56 px at any screen density.
                val dp = with(LocalDensity.current) { { px: Int -> px.toDp() } }
                CollapsingToolbar(
                    collapsingContent = { Box(Modifier.fillMaxWidth().height(dp(100))) },
                    scrollBehavior = behavior,
                    modifier = Modifier.onSizeChanged { height = it.height },
                    stickyContent = { Box(Modifier.fillMaxWidth().height(dp(56))) },
                )
            }
        }
        // WRAP_CONTENT lets the view's height follow the toolbar's: 100 + 56 = 156 px when fully
        // expanded.
        activity.findViewById<ViewGroup>(android.R.id.content)!!.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        idle()
        assertEquals(156, height)

        val scroll = behavior.nestedScrollConnection
        // The whole 60 px upward pre-scroll is consumed by the toolbar, leaving 156 − 60 = 96 px.
        assertEquals(-60f, scroll.onPreScroll(Offset(0f, -60f), NestedScrollSource.UserInput).y)
        idle()
        assertEquals(96, height)
        // only 40 px are left to collapse; the rest is the content's
        assertEquals(-40f, scroll.onPreScroll(Offset(0f, -100f), NestedScrollSource.UserInput).y)
        idle()
        // 96 − 40 = 56 px, the sticky part alone, fully collapsed.
        assertEquals(56, height)
        // scrolling down the content moves first; the toolbar takes only what it leaves
        assertEquals(0f, scroll.onPreScroll(Offset(0f, 50f), NestedScrollSource.UserInput).y)
        // All 30 px left over after the content's scroll go to the toolbar: 56 + 30 = 86 px.
        assertEquals(30f, scroll.onPostScroll(Offset(0f, 20f), Offset(0f, 30f), NestedScrollSource.UserInput).y)
        idle()
        assertEquals(86, height)
    }
}
