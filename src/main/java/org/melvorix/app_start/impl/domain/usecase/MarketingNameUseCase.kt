package org.melvorix.app_start.impl.domain.usecase

import android.content.Context
import android.os.Build
import android.provider.Settings

/** The device's marketing name: the name its owner gave it, else its maker and model. */
class MarketingNameUseCase(private val context: Context) {
    operator fun invoke(): String =
        Settings.Global.getString(context.contentResolver, Settings.Global.DEVICE_NAME)?.takeIf { it.isNotBlank() }
            ?: listOf(Build.MANUFACTURER, Build.MODEL).filter { !it.isNullOrBlank() }.joinToString(" ")
}
