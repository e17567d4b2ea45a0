package org.melvorix.main_menu.api.domain.models

/** A section of the main menu; the SINGLE_ ones hold the section's single (wide) entries apart. */
enum class MenuSectionType {
    TOP,
    SINGLE_TOP,
    SPORTS,
    SINGLE_SPORTS,
    AGGREGATOR,
    SINGLE_AGGREGATOR,
    VIRTUAL,
    GAMES,
    SINGLE_GAMES,
    OTHER,
    SINGLE_OTHER,
}
