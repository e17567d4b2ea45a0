/*
 * Each createRouter call returns a new, argument-less AggregatorRouter.
 */
package aggregator.component

import routing.AggregatorRouter

class AggregatorRouterFactory {

    fun createRouter() = AggregatorRouter()
}
