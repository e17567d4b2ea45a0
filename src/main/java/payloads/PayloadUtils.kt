package payloads

import recycler.ChangePayload

/** Builds the change payloads of a list item from its parts. */
object PayloadUtils {
    /** Adds [new] to [payloads] when it differs from [old]: that part of the item changed. */
    fun <T : ChangePayload> addIfChanged(payloads: MutableCollection<ChangePayload>, old: T, new: T) {
        if (old != new) payloads.add(new)
    }
}
