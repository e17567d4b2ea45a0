package uistate

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import kotlin.reflect.KProperty

/** Turns each state model into the screen's state; may keep per-field states between calls. */
interface UiStateMapper<S, U> {
    operator fun invoke(stateModel: S): U
}

/** One field of the screen's state, set from each new model. */
class StateProperty<T>(initial: T) {
    private val state: MutableState<T> = mutableStateOf(initial)

    fun update(value: T) {
        state.value = value
    }

    fun current(): T = state.value

    fun asState(): State<T> = state

    operator fun getValue(thisRef: Any?, property: KProperty<*>): StateProperty<T> = this
}

/** A field computed from [source]; recomputed when a state it reads changes. */
class DerivedProperty<T, R>(source: StateProperty<T>, compute: (T) -> R) {
    private val derived: State<R> = derivedStateOf { compute(source.current()) }

    fun state(): State<R> = derived

    fun current(): R = derived.value

    operator fun getValue(thisRef: Any?, property: KProperty<*>): DerivedProperty<T, R> = this
}

fun <T> stateProperty(initial: T): StateProperty<T> = StateProperty(initial)

fun <T, R> derivedProperty(source: StateProperty<T>, compute: (T) -> R): DerivedProperty<T, R> =
    DerivedProperty(source, compute)

/**
 * A view model's state-to-screen mapping from a mapper made with the first state it maps (see
 * [UiStateMapper]); the same mapper then maps every later state.
 */
fun <S, U> stateStore(create: (S) -> UiStateMapper<S, U>): (S) -> U {
    var mapper: UiStateMapper<S, U>? = null
    val lock = Any()
    return { state -> synchronized(lock) { (mapper ?: create(state).also { mapper = it })(state) } }
}
