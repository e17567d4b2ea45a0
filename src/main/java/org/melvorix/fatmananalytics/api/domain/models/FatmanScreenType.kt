package org.melvorix.fatmananalytics.api.domain.models

/** The kinds of screens that analytics events name, by their [value]. */
enum class FatmanScreenType(val value: String) {
    FAVORITE("favorite"),
}
