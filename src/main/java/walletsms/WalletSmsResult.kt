package walletsms

/** The back end's answer to a wallet SMS request: the operation's [guid], and when another code may be asked for ([resendAfterSeconds]). */
data class WalletSmsResult(val guid: String, val resendAfterSeconds: Int, val message: String)
