package captcha

/** The captcha manager given to the phone-code screen; the phone steps ask no captcha. */
class CaptchaManager
