package captchausecase

/** Collects the user's answer to a captcha. */
class CollectCaptchaUseCase
