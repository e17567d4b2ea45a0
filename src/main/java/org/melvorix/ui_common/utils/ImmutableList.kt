package org.melvorix.ui_common.utils

import java.util.Collections

/** A copy of the list that can't be changed. */
fun <T> List<T>.toImmutableList(): List<T> = Collections.unmodifiableList(ArrayList(this))
