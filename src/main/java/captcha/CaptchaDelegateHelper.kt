package captcha

import pow.GetPowUseCase
import pow.PowWrapper

/** Gets the back end's proof-of-work task that guards a profile change and solves it. */
class CaptchaDelegateHelper(private val getPowUseCase: GetPowUseCase) {
    suspend fun solve(): PowWrapper = getPowUseCase()
}
