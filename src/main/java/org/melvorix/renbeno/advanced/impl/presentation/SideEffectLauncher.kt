/*
 * Starts collecting a source's side effects in the scope of the fragment's lifecycle owner,
 * handing each effect to the callback currently held in a State. launch returns at once, and the
 * work runs in a coroutine that SideEffectObserver keeps gated to the given lifecycle state.
 */
package org.melvorix.renbeno.advanced.impl.presentation

import androidx.compose.runtime.State
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import ec1.SideEffectSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.melvorix.ui_common.utils.lifecycleOwner

internal object SideEffectLauncher {

    fun <T : Any> launch(
        collectSideEffect: SideEffectSource<T>,
        fragment: Fragment,
        lifecycleState: Lifecycle.State,
        callbackDelegate: State<(T) -> Unit>,
    ) {
        val sharedFlow: Flow<T> = collectSideEffect.sideEffects()
        // The callback is read from the State for each effect, so the latest one is used.
        val callback: suspend (T) -> Unit = { effect -> invokeCallback(callbackDelegate.value, effect) }
        val lifecycleOwner = fragment.lifecycleOwner()

        // The coroutine lives in lifecycleScope, so it is cancelled when that owner is destroyed.
        lifecycleOwner.lifecycleScope.launch {
            SideEffectObserver.observe(sharedFlow, lifecycleOwner, lifecycleState, callback)
        }
    }

    private suspend fun <T : Any> invokeCallback(
        callback: (T) -> Unit,
        effect: T,
    ) {
        callback.invoke(effect)
    }
}
