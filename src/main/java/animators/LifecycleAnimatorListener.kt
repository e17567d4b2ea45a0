package animators

import android.animation.Animator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * An animator listener that runs [onStart] and [onEnd] only while this owner is not destroyed
 * (always when there is no owner), so an animation that outlives its screen calls back nothing.
 */
fun LifecycleOwner?.lifecycleAnimatorListener(onStart: () -> Unit, onEnd: () -> Unit): Animator.AnimatorListener {
    val owner = this
    fun alive() = owner == null || owner.lifecycle.currentState != Lifecycle.State.DESTROYED
    return object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            if (alive()) onStart()
        }

        override fun onAnimationEnd(animation: Animator) {
            if (alive()) onEnd()
        }

        override fun onAnimationCancel(animation: Animator) = Unit

        override fun onAnimationRepeat(animation: Animator) = Unit
    }
}
