package org.melvorix.personal.impl.presentation.edit.delegates.captcha

import captcha.CaptchaDelegateHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pow.PowWrapper

/** Runs a change behind the proof of work and tells the screen while the work is being solved. */
class CaptchaDelegate {
    private val solving = MutableStateFlow(false)

    /** True while the proof of work is being solved. */
    fun solving(): StateFlow<Boolean> = solving

    /** Solves the proof of work through [helper], then runs [block] with it. */
    suspend fun <T> withCaptcha(helper: CaptchaDelegateHelper, block: suspend (PowWrapper) -> T): T {
        solving.value = true
        val pow = try {
            helper.solve()
        } finally {
            solving.value = false
        }
        return block(pow)
    }
}
