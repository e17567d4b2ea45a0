package org.melvorix.camera.impl.presentation

import android.content.Context
import android.view.OrientationEventListener
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Tells [fragment]'s camera view model when the device turns to another quarter (0, 90, 180 or
 * 270 degrees); the angles in between and the same quarter again are not told.
 */
class CameraOrientationListener(
    private val fragment: Fragment,
    context: Context,
) : OrientationEventListener(context) {

    private var lastQuarter = -1

    override fun onOrientationChanged(orientation: Int) {
        if (orientation == ORIENTATION_UNKNOWN) return
        val quarter = ((orientation + 45) / 90 % 4) * 90
        if (quarter == lastQuarter) return
        lastQuarter = quarter
        ViewModelProvider(fragment)[CameraViewModel::class.java].onOrientationChanged(quarter)
    }
}
