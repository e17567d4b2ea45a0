/*
 * Runs a dice-throw sequence that starts as soon as the object is constructed: the cup plays its
 * view animation, then rises by a quarter of its height over 300 ms and drops back. When it
 * reaches the top, each die model gets a new image view added to the root layout near the cup.
 * That view slides, spins to 180 degrees and then fades out. The callback runs once, when the
 * animator set for the die at the last index ends, so an empty dice list never triggers it. On
 * tablets the scale fields shrink how far the dice travel.
 */
package dice.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import dice.model.DiceModel
import org.melvorix.ui_common.utils.AndroidUtils

class DiceCupAnimator(
    context: Context,
    private val cupView: ImageView,
    private val cupViewAnimation: Int,
    private val rootView: ConstraintLayout,
    private val dices: List<DiceModel>,
    private val doOneEndAnimations: () -> Unit
) {
    /**
     * Divisor for horizontal travel: with a root width of 1000 and a widthFactor of 0.2, a die
     * moves 200 px on a phone and about 143 px on a tablet.
     */
    private val scaleX = if (AndroidUtils.isTablet(context)) {
        1.4f
    } else {
        1.0f
    }
    private val scaleY = if (AndroidUtils.isTablet(context)) {
        1.5f
    } else {
        1.0f
    }

    init {
        val cupAnimation = AnimationUtils.loadAnimation(cupView.context, cupViewAnimation)
        cupAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // The cup height is read only when the first animation ends, so a 200 px cup rises
                // 50 px.
                val yAnimator: ObjectAnimator = ObjectAnimator.ofFloat(
                    cupView,
                    View.TRANSLATION_Y,
                    -cupView.height / 4f
                )
                yAnimator.setDuration(300)
                yAnimator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {}
                    override fun onAnimationEnd(animator: Animator) {
                        // The return uses the default duration and runs while the dice are being
                        // launched.
                        ObjectAnimator.ofFloat(cupView, View.TRANSLATION_Y, 0f).start()
                        dices.forEachIndexed { index, diceModel ->
                            val diceImage = createDiceImage(diceModel, context)
                            val set = AnimatorSet()
                            // The move takes 600 ms, then the fade waits 2000 ms and lasts 200 ms,
                            // so each die is gone about 2.8 s after launch.
                            set.playSequentially(
                                createDiceMoveAnimatorSet(diceImage, diceModel),
                                createFadeOutAnimator(diceImage)
                            )
                            set.addListener(object : Animator.AnimatorListener {
                                override fun onAnimationStart(animator: Animator) {}
                                override fun onAnimationEnd(animator: Animator) {
                                    // All sets use the same timings, so the last one ends at about
                                    // the same time as the others, and the callback fires once.
                                    if (index == dices.lastIndex) {
                                        doOneEndAnimations()
                                    }
                                }

                                override fun onAnimationCancel(animator: Animator) {}
                                override fun onAnimationRepeat(animator: Animator) {}
                            })
                            set.start()
                        }
                    }

                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}
                })
                yAnimator.start()
            }

            override fun onAnimationStart(animation: Animation?) {
            }

        })
        cupView.startAnimation(cupAnimation)
    }

    private fun createFadeOutAnimator(diceImage: ImageView): ObjectAnimator {
        val alphaAnimator: ObjectAnimator =
            ObjectAnimator.ofFloat(diceImage, View.ALPHA, 1f, 0f)
        alphaAnimator.setStartDelay(2000)
        alphaAnimator.setDuration(200)
        return alphaAnimator
    }

    private fun createDiceMoveAnimatorSet(
        diceImage: ImageView,
        diceModel: DiceModel
    ): AnimatorSet {
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(
                diceImage,
                View.TRANSLATION_X,
                calculateDiceX(diceModel, diceImage)
            ),
            ObjectAnimator.ofFloat(
                diceImage,
                View.TRANSLATION_Y,
                calculateDiceY(diceModel, diceImage)
            ),
            ObjectAnimator.ofFloat(
                diceImage,
                View.ROTATION,
                OUT_DICE_IMAGE_ROTATION
            )
        )
        animatorSet.duration = OUT_DICE_IMAGE_ANIMATION_DURATION
        return animatorSet
    }

    /**
     * The target is the die's x, read when the set is built right after its start translation was
     * set, plus the root-relative offset divided by the scale.
     */
    private fun calculateDiceX(
        diceModel: DiceModel,
        diceImage: ImageView
    ) = diceImage.x + rootView.width * diceModel.position.widthFactor /
            scaleX

    /**
     * The offset is subtracted, so a positive heightFactor sends the die upward.
     */
    private fun calculateDiceY(
        diceModel: DiceModel,
        diceImage: ImageView
    ) = diceImage.y - rootView.height * diceModel.position.heightFactor /
            scaleY

    private fun createDiceImage(
        diceModel: DiceModel,
        context: Context
    ): ImageView {
        val imageView = ImageView(context)
        rootView.addView(imageView)
        // The picture is set first: the view is not laid out yet, so the die's own height is its picture's.
        imageView.setImageResource(diceModel.imageRes)
        // The start point is a fraction of the cup width from the cup's left edge: a cup x of 100,
        // a width of 300 and an offsetX of 0.5 give 250.
        imageView.translationX =
            cupView.x + cupView.width * diceModel.position.offsetX
        imageView.translationY =
            cupView.y - imageView.drawable.intrinsicHeight * diceModel.position.offsetY
        imageView.rotation = diceModel.position.rotation
        return imageView
    }

    companion object {
        /**
         * The rotation target is absolute, so a die starting at 30 degrees turns 150 degrees to
         * reach it.
         */
        private const val OUT_DICE_IMAGE_ROTATION = 180f
        private const val OUT_DICE_IMAGE_ANIMATION_DURATION = 600L
    }
}
