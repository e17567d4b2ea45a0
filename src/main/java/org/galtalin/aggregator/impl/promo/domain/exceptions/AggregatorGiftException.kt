package org.galtalin.aggregator.impl.promo.domain.exceptions

import gifterror.AggregatorGiftError

/** A change to a bonus that the back end refused ([error] names the bonus). */
class AggregatorGiftException(val error: AggregatorGiftError) : Exception(error.message)
