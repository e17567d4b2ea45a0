/*
 * Wraps the Offset of one drag movement as a module-internal event value.
 */
package melroren.right

import androidx.compose.ui.geometry.Offset

internal data class OnDrag(
    val offset: Offset,
)
