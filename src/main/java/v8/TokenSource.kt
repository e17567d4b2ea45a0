package v8

import G8.PromoCodeInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** Keeps the last captcha that came with a push, in memory; a new observer gets it first, then the ones after it. */
class TokenSource {
    private val captcha = MutableSharedFlow<PromoCodeInfo>(replay = 1)

    fun observeCaptcha(): Flow<PromoCodeInfo> = captcha

    suspend fun save(pushCaptcha: PromoCodeInfo) = captcha.emit(pushCaptcha)
}
