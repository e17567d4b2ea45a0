package org.melvorix.camera.impl.presentation

import android.view.View

/** Turns [view] to the angle of [state], the short way round. */
fun startRotation(view: View, state: ControlsOrientationState) {
    val current = view.rotation % 360f
    var delta = (state.degrees - current) % 360f
    if (delta > 180f) delta -= 360f
    if (delta < -180f) delta += 360f
    view.animate().cancel()
    view.rotation = current
    view.animate().rotationBy(delta).setDuration(ROTATION_DURATION_MS)
}

private const val ROTATION_DURATION_MS = 200L
