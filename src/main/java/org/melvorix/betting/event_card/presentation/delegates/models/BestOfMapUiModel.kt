package org.melvorix.betting.event_card.presentation.delegates.models

/** The best-of-N badge an event card shows for a series of maps; [NONE] shows none. */
enum class BestOfMapUiModel { NONE, BO1, BO2, BO3, BO4, BO5, BO6, BO7 }
