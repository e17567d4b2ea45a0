package checkresult

/** The account's currency and whether operations can be approved by QR code, after registering the device. */
data class CheckResultModel(val currency: String, val currencySign: String, val isQrApprove: Boolean)
