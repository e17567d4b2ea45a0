package org.melvorix.client1.di.app

import org.melvorix.onexlocalization.Localization
import partner.PartnerConfig

/** Makes the partner's localisation. */
object LocalizationProvides {
    /** The partner this build is for. */
    const val PARTNER = "goldpari"

    fun provideLocalization(): Localization = PartnerConfig(PARTNER)
}
