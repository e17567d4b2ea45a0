package org.melvorix.special_event.api.main.domain.eventinfo.model

/** A special event: its id, title and when its games last gave data (0 when never). */
data class SpecialEventInfoModel(val id: Int, val title: String, val lastDataDate: Long)
