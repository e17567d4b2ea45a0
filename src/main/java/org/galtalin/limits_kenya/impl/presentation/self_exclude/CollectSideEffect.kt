/*
 * Collects a SideEffectOwner's side-effect flow from a composable and hands each item to a
 * callback, but only while the fragment's lifecycle owner is at least in the given state.
 */
package org.galtalin.limits_kenya.impl.presentation.self_exclude

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.melvorix.ui_common.utils.lifecycleOwner
import sideeffect.SideEffectOwner

@Composable
inline fun SideEffectOwner.collectSideEffect(
    fragment: Fragment,
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
    noinline collector: (sideEffect: Any) -> Unit,
) {
    // rememberUpdatedState lets the running effect always call the newest collector lambda, so
    // collection does not restart when only the lambda changes.
    val callback by rememberUpdatedState(collector)
    LaunchedEffect(this, fragment, lifecycleState) {
        val sideEffects: Flow<Any> = sideEffects()
        val safeCollector = FlowCollector<Any> { callback(it) }
        val lifecycleOwner = fragment.lifecycleOwner()
        launch {
            // repeatOnLifecycle cancels collection when the state drops below lifecycleState and
            // starts a fresh collect when it is reached again.
            lifecycleOwner.repeatOnLifecycle(lifecycleState) {
                sideEffects.collect(safeCollector)
            }
        }
    }
}
