package shareappmodels

/** The address that opens or downloads the app. */
data class ShareAppLink(val url: String)
