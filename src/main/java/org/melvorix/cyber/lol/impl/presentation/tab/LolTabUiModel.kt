package org.melvorix.cyber.lol.impl.presentation.tab

/** The tabs of a LoL game's stat tables: the heroes' stats and their items (subjects). */
enum class LolTabUiModel(val tabId: Long) {
    STATISTIC(1L),
    SUBJECTS(2L),
}
