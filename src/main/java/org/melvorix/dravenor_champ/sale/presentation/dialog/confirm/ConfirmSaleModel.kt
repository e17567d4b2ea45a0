package org.melvorix.dravenor_champ.sale.presentation.dialog.confirm

/** The texts of the sale's confirm dialog. */
data class ConfirmSaleModel(
    val date: Long,
    val couponTypeName: String,
    val userBet: String,
    val betSumText: String,
    val coefficientText: String,
    val saleSumText: String,
    val creditedSumText: String,
    val creditMessage: String,
    val confirmTitle: String,
)
