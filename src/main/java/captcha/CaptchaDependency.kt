package captcha

/**
 * What the application graph gives the features that ask for a CaptchaDependency.
 */
interface CaptchaDependency
