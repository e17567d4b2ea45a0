package org.melvorix.promotions.paymentconsultant.presentation

/** The files the payment consultant's page takes as attachments (their MIME types). */
object PaymentConsultantAvailableFileFormats {
    private val common = arrayOf("image/jpeg", "image/png", "application/pdf")

    /** Android 8 and later also read HEIF and WebP pictures. */
    fun modernFormats(): Array<String> = common + arrayOf("image/heif", "image/heic", "image/webp")

    fun legacyFormats(): Array<String> = common
}
