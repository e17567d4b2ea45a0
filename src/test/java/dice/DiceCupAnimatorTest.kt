/*
 * Runs DiceCupAnimator once over a real view tree and checks where every view ends. The board is a
 * ConstraintLayout with a 200×200 cup image, attached to the activity's content. Two DiceModel
 * entries supply the dice. After ten seconds of looper time, the test expects one extra view per
 * die, each turned to 180° and faded to alpha 0, the cup back at translationY 0, and the end
 * callback run exactly once.
 */
package dice

import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import dice.animation.DiceCupAnimator
import dice.model.DiceModel
import dice.model.DicePosition
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DiceCupAnimatorTest {

    @Test
    fun afterTheCupIsShakenAndLiftedEachDieIsThrownTurnedAndFadedAndTheCallbackRunsOnceAfterTheLast() {
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        val board = ConstraintLayout(activity)
        val cup = ImageView(activity)
        board.addView(cup, ViewGroup.LayoutParams(200, 200))
        // The board is attached to the window with a fixed 1000×1600 size, so it is measured and
        // laid out like a shown screen.
        activity.findViewById<ViewGroup>(android.R.id.content)!!.addView(board, ViewGroup.LayoutParams(1000, 1600))
        val dice = listOf(
            DiceModel(DicePosition(0.1f, 0.2f, 0f, 0f, 15f), android.R.drawable.star_on),
            DiceModel(DicePosition(0.3f, 0.1f, 0.5f, 0f, -20f), android.R.drawable.star_off),
        )
        var ended = 0

        // The animator starts from its constructor; the lambda counts how often the end callback
        // runs.
        DiceCupAnimator(activity, cup, android.R.anim.fade_in, board, dice) { ended++ }
        // Every animation here is driven by the main looper's clock, so ten seconds of it let the
        // whole chain finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

        // Thrown dice are the board's children other than the cup, compared by identity.
        val thrown = (0 until board.childCount).map { board.getChildAt(it) }.filter { it !== cup }
        assertEquals(2, thrown.size)
        assertEquals(listOf(180f, 180f), thrown.map { it.rotation })
        assertEquals(listOf(0f, 0f), thrown.map { it.alpha })
        assertEquals(0f, cup.translationY)
        assertEquals(1, ended)
    }
}
