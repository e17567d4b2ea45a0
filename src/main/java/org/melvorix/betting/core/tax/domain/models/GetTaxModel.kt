package org.melvorix.betting.core.tax.domain.models

import com.google.gson.annotations.SerializedName

/**
 * The tax on a stake's possible win: the [payout] before tax, the [tax] taken at [taxPercent], and
 * the [resultAmount] paid out after it.
 */
data class GetTaxModel(
    @SerializedName("payout") val payout: Double,
    @SerializedName("taxPercent") val taxPercent: Double,
    @SerializedName("tax") val tax: Double,
    @SerializedName("resultAmount") val resultAmount: Double,
) {
    companion object {
        /** No stake, no tax. */
        fun empty() = GetTaxModel(0.0, 0.0, 0.0, 0.0)
    }
}
