/*
 * Implements SettingChecker by returning the isSettingEnabled flag from the app config on each
 * call.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases

import couponsettings.SettingChecker
import settingsprefs.AppConfig

class IsSettingEnabledUseCase(
    private val settingsPrefsRepository: AppConfig,
) : SettingChecker {

    override operator fun invoke(): Boolean {
        return settingsPrefsRepository.isSettingEnabled
    }
}
