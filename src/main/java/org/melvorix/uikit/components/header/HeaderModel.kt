package org.melvorix.uikit.components.header

/** What a [Header] shows. */
sealed interface HeaderModel {
    /** A header with the title [text]. */
    data class Data(val text: String) : HeaderModel
}
