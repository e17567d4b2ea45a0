package org.melvorix.dravenor_champ.sale.presentation

/** What a bet can be sold for now ([currentSaleSum]) and the least and most of a partial sale. */
data class SaleDataModel(val currentSaleSum: Double, val minSaleSum: Double, val maxSaleSum: Double)
