/*
 * Passes PromoCodeInfo captcha values through to TokenSource: reads come from its observed flow
 * and writes go to its save.
 */
package com.melvorix.onexuser.domain.repositories

import G8.PromoCodeInfo
import kotlinx.coroutines.flow.Flow
import v8.TokenSource

class PushCaptchaRepository(private val captchaLocalDataSource: TokenSource) {
    val pushCaptcha: Flow<PromoCodeInfo>
        get() = captchaLocalDataSource.observeCaptcha()

    suspend fun savePushCaptcha(pushCaptcha: PromoCodeInfo) {
        captchaLocalDataSource.save(pushCaptcha)
    }
}
