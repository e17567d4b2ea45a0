package org.melvorix.ui_common.utils

/** [value], or [default] when it is null or blank. */
fun valueOrDefault(value: String?, default: String): String = value?.takeIf { it.isNotBlank() } ?: default
