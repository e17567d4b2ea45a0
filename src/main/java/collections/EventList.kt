package collections

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** A list that Compose treats as stable: it can't change after it is made. */
typealias EventList<T> = ImmutableList<T>

/** The elements of this, in order, as an [EventList]. */
fun <T> Iterable<T>.toEventList(): EventList<T> = toImmutableList()
