package captcha

/**
 * Captcha checks, handed to the application graph.
 */
interface CaptchaFeatureProvider
