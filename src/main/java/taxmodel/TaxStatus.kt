package taxmodel

/**
 * Whether toto winnings are taxed in the user's country ([hasTax]) and at what [taxPercent], as
 * loaded for the profile [profileId] in the [language].
 */
data class TaxStatus(val hasTax: Boolean, val taxPercent: Double, val profileId: Long, val language: String)
