package units

import android.content.res.Resources
import androidx.compose.ui.unit.Dp

/** [dp] in pixels of the device's screen. */
fun dpToPx(dp: Dp): Float = dp.value * Resources.getSystem().displayMetrics.density
