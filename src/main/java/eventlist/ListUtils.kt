/*
 * Builds EventList values: empty, from varargs or from a list; of, from and toEventList all go
 * through toEventList.
 */
package eventlist

import collections.EventList
import collections.toEventList
import kotlinx.collections.immutable.persistentListOf

/** Makes [EventList]s. */
object ListUtils {
    fun <T> empty(): EventList<T> = persistentListOf()
    fun <T> of(vararg items: T): EventList<T> = items.asList().toEventList()
    fun <T> from(items: List<T>): EventList<T> = items.toEventList()
    fun <T> toEventList(items: List<T>): EventList<T> = items.toEventList()
}
