package stringextensions

/** The number this text holds, or 0 when it holds none. */
fun String.toIntSafely(): Int = trim().toIntOrNull() ?: 0
