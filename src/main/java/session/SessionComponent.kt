package session

import captcha.CaptchaFeatureProvider
import sessiondeps.ComponentLambdaProvider

/**
 * The session part of the graph, built before the application graph.
 */
class SessionComponent(val provider: ComponentLambdaProvider) : CaptchaFeatureProvider
