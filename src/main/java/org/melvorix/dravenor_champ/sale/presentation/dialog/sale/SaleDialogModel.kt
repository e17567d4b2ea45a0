package org.melvorix.dravenor_champ.sale.presentation.dialog.sale

/** The texts of the sale dialog. */
data class SaleDialogModel(
    val date: Long,
    val autoSale: Boolean,
    val couponTypeLabel: String,
    val betIdText: String,
    val betSumText: String,
    val coefficientText: String,
    val saleSumText: String,
    val minSaleSumText: String,
    val maxSaleSumText: String,
    val currentSaleSumText: String,
    val creditMessage: String,
    val saleTitle: String,
)
