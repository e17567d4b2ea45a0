package org.melvorix.vip_cashback.api.presentation.model

import java.io.Serializable

/** The VIP cashback screen's arguments: [fromAggregator] when opened from the casino. */
data class VipCashbackScreenParams(val fromAggregator: Boolean) : Serializable
