package captcha

/** The captcha handler given to the phone-code fragment; the phone steps ask no captcha. */
class CaptchaHandler
