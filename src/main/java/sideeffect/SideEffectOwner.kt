package sideeffect

import kotlinx.coroutines.flow.Flow

/** A view model whose one-off effects (messages, navigation) its screen collects. */
interface SideEffectOwner {
    fun sideEffects(): Flow<Any>
}
