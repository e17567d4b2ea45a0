package app.di2

import callsettings.CallSettings
import callsettingssource.CallSettingsSource

/** Makes the user's call settings from where they are kept. */
object CallSettingsModule {
    fun provideCallSettings(source: CallSettingsSource): CallSettings = source.read()
}
