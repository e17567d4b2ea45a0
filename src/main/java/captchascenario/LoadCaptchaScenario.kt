package captchascenario

/** Loads the captcha a sign-in asks for. */
class LoadCaptchaScenario
