package org.galtalin.aggregator.impl.promo.data.models

/** A game provider whose games a bonus can be played on, with its logo's address. */
data class AggregatorProduct(val id: Long, val name: String, val imageUrl: String)
